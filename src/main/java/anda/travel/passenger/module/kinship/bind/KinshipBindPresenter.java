/*
 * Validates the three bind inputs and sends them to the user repository, reporting progress,
 * success and failure back to the view. Inputs are checked in the order payer name, beneficiary
 * name, phone. The first empty one shows its own hint toast and stops the submit. Otherwise one
 * request runs, its result is mapped to a KinshipVO and passed to showBindResult, and errors go to
 * the base class's network error handling.
 */
package anda.travel.passenger.module.kinship.bind;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.module.vo.KinshipVO;
import anda.travel.utils.RxSchedulers;

import android.text.TextUtils;

import javax.inject.Inject;

public class KinshipBindPresenter extends BasePresenter implements KinshipBindContract.Presenter {
    KinshipBindContract.View view;
    UserRepository repository;

    @Inject
    public KinshipBindPresenter(KinshipBindContract.View view, UserRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void submit(String payerName, String beneficiaryName, String beneficiaryPhone) {
        if (TextUtils.isEmpty(payerName)) {
            view.toast(R.string.kinship_hint_name1);
            return;
        }
        if (TextUtils.isEmpty(beneficiaryName)) {
            view.toast(R.string.kinship_hint_name2);
            return;
        }
        if (TextUtils.isEmpty(beneficiaryPhone)) {
            view.toast(R.string.kinship_hint_phone);
            return;
        }
        // The subscription is kept in mSubscriptions from BasePresenter. Loading shows when the
        // request is subscribed and is hidden after it terminates, whether it succeeds or fails.
        mSubscriptions.add(repository.bindKinship(payerName, beneficiaryName, beneficiaryPhone)
                .compose(RxSchedulers.applySchedulers())
                .map(KinshipVO::createFrom)
                .doOnSubscribe(this::showLoading)
                .doAfterTerminate(this::hideLoading)
                .subscribe(this::onBindSuccess, this::onBindError));
    }

    private void showLoading() {
        view.showLoadingView(true);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    private void onBindSuccess(KinshipVO kinshipVO) {
        view.showBindResult(kinshipVO);
    }

    private void onBindError(Throwable error) {
        // Hands the error, the network_error string and the view to the base class.
        showNetworkError(error, R.string.network_error, view);
    }
}
