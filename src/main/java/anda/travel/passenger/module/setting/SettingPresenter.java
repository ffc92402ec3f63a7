/*
 * Drives the login-related state of the settings screen. On subscribe it asks the view to show the
 * logout row when UserRepository reports a login. logoutRemote runs the remote logout with a
 * loading view around it, and logout clears local address, user and token data and then posts a
 * UserEvent.
 */
package anda.travel.passenger.module.setting;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.event.UserEvent;
import anda.travel.utils.RxSchedulers;
import anda.travel.utils.SpHelper;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置 Presenter
 *
 */
public class SettingPresenter extends BasePresenter implements SettingContract.Presenter {

    @Inject
    SpHelper preferences;

    private final UserRepository userRepository;
    private final AddressRepository addressRepository;
    private SettingContract.View2 view;

    @Inject
    public SettingPresenter(SettingContract.View2 view, UserRepository userRepository, AddressRepository addressRepository) {
        this.view = view;
        this.userRepository = userRepository;
        this.addressRepository = addressRepository;
    }

    @Override
    public void subscribe() {
        if (userRepository.isLoggedIn()) {
            view.showLogoutRow();
        }
    }

    @Override
    public void unSubscribe() {
        super.unSubscribe();
    }

    @Override
    public void logoutRemote() {
        // The request joins mSubscriptions from BasePresenter; loading shows on subscribe and
        // hides after it ends either way, and only success calls view.logout(), so a failed
        // request leaves local data untouched.
        mSubscriptions.add(userRepository.logoutRemote()
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showLoading)
                .doAfterTerminate(this::hideLoading)
                .subscribe(this::onLogoutSuccess, this::onError));
    }

    private void showLoading() {
        view.showLoadingView(false);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    /**
     * The server's result string is ignored; any success counts.
     */
    private void onLogoutSuccess(String result) {
        view.logout();
    }

    private void onError(Throwable e) {
        showNetworkError(e, R.string.network_error, view);
    }

    @Override
    public void logout() {
        // The event is posted only after all three clears have run.
        addressRepository.clearCache();
        userRepository.clearUser();
        userRepository.clearToken();
        EventBus.getDefault().post(new UserEvent(101111));
    }
}
