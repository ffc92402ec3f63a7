/*
 * Loads the passenger for the invoice screen and hands the result to the view's
 * showInvoiceBalance, or reports a network error on failure.
 */
package anda.travel.passenger.module.wallet.invoice;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.utils.RxSchedulers;

import javax.inject.Inject;

public class InvoicePresenter extends BasePresenter implements InvoiceContract.InvoiceContractPresenter {

    private final UserRepository userRepository;

    private InvoiceContract.InvoiceContractView view;

    @Inject
    public InvoicePresenter(InvoiceContract.InvoiceContractView view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void subscribe() {
        // The loading view appears when the request is subscribed, and doAfterTerminate hides it
        // after success and after error alike.
        mSubscriptions.add(userRepository.refreshPassenger()
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showLoading)
                .doAfterTerminate(this::hideLoading)
                .subscribe(this::showInvoice, this::showError));
    }

    private void showLoading() {
        view.showLoadingView(false);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    private void showInvoice(PassengerEntity entity) {
        view.showInvoiceBalance(entity);
    }

    private void showError(Throwable throwable) {
        showNetworkError(throwable, R.string.network_error, view);
    }

    @Override
    public void unSubscribe() {
        super.unSubscribe();
    }

}
