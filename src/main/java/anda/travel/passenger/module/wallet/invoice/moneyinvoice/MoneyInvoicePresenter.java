/*
 * Saves an invoice through UserRepository and reports the outcome to the view. The saveInvoice
 * method applies the RxSchedulers schedulers, shows the loading view on subscribe and hides it
 * after the request ends. On success it calls onInvoiceSuccess, and on failure it shows the
 * network_error message through showNetworkError. The subscription is added to mSubscriptions so
 * that the base unSubscribe can release it. The subscribe method does nothing.
 */
package anda.travel.passenger.module.wallet.invoice.moneyinvoice;

import anda.travel.network.RequestBean;
import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.data.params.SaveInvoiceParams;
import anda.travel.utils.RxSchedulers;

import javax.inject.Inject;

public class MoneyInvoicePresenter extends BasePresenter implements MoneyInvoiceContract.Presenter{
    private final UserRepository userRepository;
    private MoneyInvoiceContract.View2 view;

    @Inject
    public MoneyInvoicePresenter(MoneyInvoiceContract.View2 view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        super.unSubscribe();
    }

    @Override
    public void saveInvoice(SaveInvoiceParams params) {

        // doAfterTerminate runs after success and after error alike, so the loading view is hidden
        // in both cases; the returned RequestBean is not read.
        mSubscriptions.add(userRepository.saveInvoice(params)
        .compose(RxSchedulers.applySchedulers())
        .doOnSubscribe(() -> showLoading())
        .doAfterTerminate(() -> hideLoading())
        .subscribe((bean -> onSaveSuccess(bean)), throwable -> onSaveError(throwable)));
    }

    private void showLoading() {
        view.showLoadingView(false);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    private void onSaveSuccess(RequestBean requestBean) {
        view.onInvoiceSuccess();
    }

    private void onSaveError(Throwable e) {
        showNetworkError(e, R.string.network_error, view);
    }
}
