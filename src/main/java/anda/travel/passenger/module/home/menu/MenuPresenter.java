/*
 * Loads the signed-in passenger and their certification info from UserRepository and pushes both
 * to the menu view. subscribe() refreshes the passenger, caches it for getPassenger() and may
 * prompt for real-name certification. loadUserInfo() fetches certification info and hands it
 * straight to view.openVerifyInfo. Both streams turn an empty result into an error. Both error
 * handlers show the not-logged-in state only when no auth token is stored. Subscriptions are
 * collected in mSubscriptions, which the base class's unSubscribe() clears.
 */
package anda.travel.passenger.module.home.menu;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.manager.ConfigManager;
import anda.travel.utils.Logger;
import anda.travel.utils.RxSchedulers;

import android.text.TextUtils;

import javax.inject.Inject;

import rx.Observable;

/**
 * Fragment层沟通中介者
 */
public class MenuPresenter extends BasePresenter implements MenuContract.Presenter {

    private final MenuContract.View2 view;
    private final UserRepository repository;
    /**
     * Set only by showHeader2, so getPassenger() returns null until the first passenger refresh
     * succeeds.
     */
    private PassengerEntity currentPassenger;

    @Inject
    public MenuPresenter(MenuContract.View2 view, UserRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void subscribe() {
        // switchIfEmpty makes a refresh that emits nothing reach onUserError instead of completing
        // silently.
        mSubscriptions.add(repository.refreshPassenger()
            .compose(RxSchedulers.applySchedulers())
            .switchIfEmpty(Observable.error(new Throwable("No user information")))
            .subscribe(this::showHeader2, this::onUserError));
    }

    private void onUserError(Throwable e) {
        String authToken = RetrofitRequestTool.getToken(repository.getSP());
        // With a token still stored the error is dropped and the view is left unchanged; only a
        // missing or empty token switches the view to the not-logged-in state.
        if (TextUtils.isEmpty(authToken)) {
            view.showNotLogin();
        }
    }

    private void showHeader2(PassengerEntity passengerEntity) {
        Logger.debug("bin-->", "MenuPresenter#showHeader(): " + passengerEntity);
        currentPassenger = passengerEntity;
        view.setUserInfo(passengerEntity.getAvatar(),
            passengerEntity.getNickname(), passengerEntity.getMobile(), passengerEntity.getCertStatus());
        // The dialog needs a loaded config whose passRealNameCert is 2 and a certStatus other than
        // 1. While the config is still null it is never shown.
        if (ConfigManager.getInstance().getConfig() != null
            && ConfigManager.getInstance().getConfig().getPassRealNameCert() == 2
            && passengerEntity.getCertStatus() != 1) {
            view.showRealNameDialog();
        }
    }

    @Override
    public PassengerEntity getPassenger() {
        return currentPassenger;
    }

    @Override
    public void loadUserInfo() {
        mSubscriptions.add(repository.getCertInfo()
            .compose(RxSchedulers.applySchedulers())
            .switchIfEmpty(Observable.error(new Throwable("No user information")))
            .subscribe(this.view::openVerifyInfo, this::onCertError));
    }

    private void onCertError(Throwable e) {
        String authToken = RetrofitRequestTool.getToken(repository.getSP());
        if (TextUtils.isEmpty(authToken)) {
            view.showNotLogin();
        }
    }

    @Override
    public void unSubscribe() {
        super.unSubscribe();
    }
}
