/*
 * Presenter that holds the kinship being edited and turns the screen's save and unbind actions
 * into UserRepository requests. isPayer == 1 selects the beneficiary variant of each request, and
 * any other value selects the payer variant. Each request shows the loading view on subscribe and
 * hides it after success or error. On success it calls the view's onSaved or onUnbound; errors go
 * to showNetworkError with the network_error string.
 */
package anda.travel.passenger.module.kinship.edit;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.module.vo.KinshipVO;
import anda.travel.utils.RxSchedulers;

import android.text.TextUtils;

import rx.Observable;

/**
 * @description: 亲情号码编辑
 */
public class KinshipEditPresenter extends BasePresenter implements KinshipEditContract.KinshipEditPresenterContract {

    KinshipEditContract.KinshipEditViewContract view;
    UserRepository repository;
    /**
     * Set only by setKinship. Both requests read its uuid and isPayer, and the success callbacks
     * read uuid again when the response arrives.
     */
    KinshipVO kinship;

    @javax.inject.Inject
    public KinshipEditPresenter(KinshipEditContract.KinshipEditViewContract view, UserRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void setKinship(KinshipVO kinship) {
        this.kinship = kinship;
        view.showKinship(kinship);
    }

    @Override
    public KinshipVO getKinship() {
        return kinship;
    }

    @Override
    public void save(String name) {
        // The empty-name check runs before the kinship check, so a blank name always gets the hint
        // toast, even when no kinship is set.
        if (TextUtils.isEmpty(name)) {
            view.toast(R.string.kinship_hint_name);
            return;
        }

        // With no kinship or an empty uuid, save returns silently with no message.
        if (kinship == null || TextUtils.isEmpty(kinship.uuid)) {
            return;
        }

        Observable<String> observable = kinship.isPayer == 1
                ? repository.updateBeneficiaryName(kinship.uuid, name)
                : repository.updatePayerName(kinship.uuid, name);
        // The subscription is added to mSubscriptions from BasePresenter; doAfterTerminate hides
        // the loading view after both onSaveSuccess and onSaveError.
        mSubscriptions.add(observable
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showSaveLoading)
                .doAfterTerminate(this::hideSaveLoading)
                .subscribe(result -> this.onSaveSuccess(name, result),
                        this::onSaveError)
        );
    }

    private void showSaveLoading() {
        view.showLoadingView(true);
    }

    private void hideSaveLoading() {
        view.hideLoadingView();
    }

    private void onSaveSuccess(String name, String result) {
        // The server's result string is ignored; the view receives the uuid and the name that was
        // passed to save.
        view.onSaved(kinship.uuid, name);
    }

    private void onSaveError(Throwable throwable) {
        showNetworkError(throwable, R.string.network_error, view);
    }

    @Override
    public void unbind() {
        if (kinship == null || TextUtils.isEmpty(kinship.uuid)) {
            return;
        }

        Observable<String> observable = kinship.isPayer == 1
                ? repository.unbindBeneficiary(kinship.uuid)
                : repository.unbindPayer(kinship.uuid);

        mSubscriptions.add(observable
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showUnbindLoading)
                .doAfterTerminate(this::hideUnbindLoading)
                .subscribe(this::onUnbindSuccess,
                        this::onUnbindError)
        );
    }

    private void showUnbindLoading() {
        view.showLoadingView(true);
    }

    private void hideUnbindLoading() {
        view.hideLoadingView();
    }

    private void onUnbindSuccess(String result) {
        view.onUnbound(kinship.uuid);
    }

    private void onUnbindError(Throwable throwable) {
        showNetworkError(throwable, R.string.network_error, view);
    }
}
