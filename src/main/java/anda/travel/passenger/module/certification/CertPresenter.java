/*
 * Runs the real-name certification request and reports the result to the view. certify()
 * subscribes to UserRepository.realNameCertify() through RxSchedulers. It shows a loading view
 * from subscription until the request ends either way and stores the subscription in
 * mSubscriptions. A result calls onCertSuccess; a failure calls showNetworkError.
 */
package anda.travel.passenger.module.certification;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.utils.RxSchedulers;

import javax.inject.Inject;

public class CertPresenter extends BasePresenter implements CertContract.Presenter {

    private CertContract.View2 view;
    private UserRepository repository;

    @Inject
    public CertPresenter(CertContract.View2 view, UserRepository repository) {
        this.view = view;
        this.repository = repository;
    }


    @Override
    public void certify() {
        mSubscriptions.add(
                repository.realNameCertify()
                        .compose(RxSchedulers.applySchedulers())
                        .doOnSubscribe(this::showLoading)
                        .doAfterTerminate(this::hideLoading)
                        .subscribe(this::onCertResponse, this::handleCertError)
        );
    }

    private void showLoading() {
        view.showLoadingView(true);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    /**
     * The response text plays no part; any emitted value leads to onCertSuccess.
     */
    private void onCertResponse(String response) {
        view.onCertSuccess();
    }

    /**
     * Reports any failure with the shared network_error message through the base class.
     */
    private void handleCertError(Throwable e) {
        showNetworkError(e, R.string.network_error, view);
    }
}
