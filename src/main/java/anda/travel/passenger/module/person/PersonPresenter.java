/*
 * Presenter for the person screen: it reads passenger data from UserRepository, runs each request
 * through RxSchedulers and mSubscriptions, and reports results or network errors to the view.
 * subscribe triggers the first load, EventBus bank-card events force a refresh, and a successful
 * update sets the repository's refresh flag. Callers pair registerEventBus with unregisterEventBus
 * so that onEvent is delivered only while the presenter is registered.
 */
package anda.travel.passenger.module.person;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.event.BankCardEvent;
import anda.travel.utils.RxSchedulers;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class PersonPresenter extends BasePresenter implements PersonContract.Presenter {
    private PersonContract.View view;

    private UserRepository userRepository;

    @Inject
    public PersonPresenter(PersonContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    /**
     * Must run before onEvent can receive a BankCardEvent, since EventBus delivers only to
     * registered subscribers.
     */
    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void subscribe() {
        loadProfile(false);
    }

    private void onPassengerLoaded(PassengerEntity entity) {
        view.showPassenger(entity);
    }

    @Override
    public void unSubscribe() {
        super.unSubscribe();
    }

    /**
     * Shows the loading view on subscribe and hides it after success or error. The String result
     * is shown as the nickname, and a failure also prints its stack trace.
     */
    @Override
    public void queryPassenger(String passengerId) {
        mSubscriptions.add(userRepository.queryPassenger(passengerId)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::onRequestStart)
                .doAfterTerminate(this::onRequestEnd)
                .subscribe(this::onNicknameLoaded, this::onQueryError));
    }

    private void onRequestStart() {
        view.showLoadingView(false);
    }

    private void onRequestEnd() {
        view.hideLoadingView();
    }

    private void onNicknameLoaded(String nickName) {
        view.showNickname(nickName);
    }

    private void onQueryError(Throwable e) {
        showNetworkError(e, R.string.network_error, view);
        e.printStackTrace();
    }

    @Override
    public void updateProfile(HashMap<String, Object> params) {
        mSubscriptions.add(userRepository.updatePassenger(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onUpdateDone, this::onUpdateError));
    }

    private void onUpdateDone(String s) {
        view.onUpdateSuccess();
        userRepository.setRefresh(true);
    }

    private void onUpdateError(Throwable e) {
        showNetworkError(e, R.string.network_error, view);
    }

    @Override
    public void loadProfile(boolean showLoading) {
        // Runs when forced or when BasePresenter's mFirstSubscribe is set. Example: subscribe
        // calls loadProfile(false), which uses getPassenger with no loading view and only on a
        // first subscribe; loadProfile(true) always uses refreshPassenger and shows, then hides,
        // the loading view.
        if (showLoading || mFirstSubscribe) {
            Observable<PassengerEntity> observable = showLoading ? userRepository.refreshPassenger() : userRepository.getPassenger();
            mSubscriptions.add(observable
                    .compose(RxSchedulers.applySchedulers())
                    .doOnSubscribe(() -> onLoadStart(showLoading))
                    .doAfterTerminate(() -> onLoadEnd(showLoading))
                    .subscribe(this::onPassengerLoaded, this::onLoadError));
        }
    }

    private void onLoadStart(boolean showLoading) {
        if (showLoading) {
            view.showLoadingView(false);
        }
    }

    private void onLoadEnd(boolean showLoading) {
        if (showLoading) {
            view.hideLoadingView();
        }
    }

    private void onLoadError(Throwable t) {
        showNetworkError(t, R.string.network_error, view);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BankCardEvent event) {
        // Types 1 and 3 force a refresh with the loading view and tell the view the bank card
        // changed; other types are ignored.
        switch (event.type) {
            case 1:
            case 3:
                loadProfile(true);
                view.onBankCardChanged();
                break;
        }
    }
}
