/*
 * Presenter for the login screen. It validates input before calling UserRepository. Each request
 * shows loading on subscribe and hides it when the request ends, and its subscription is added to
 * the base class's mSubscriptions. A sent code starts a 60-second countdown, sets coolingDown and
 * stores the cooldown start time. A successful login sets the push alias, shows a toast and closes
 * the page. A RequestError with return code 30002 opens the forbidden-account dialog instead of
 * the generic network error.
 */
package anda.travel.passenger.module.login;

import anda.travel.network.RequestError;
import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.utils.RxSchedulers;
import anda.travel.utils.SpHelper;
import anda.travel.utils.validate.IdCardValidator;
import anda.travel.utils.Logger;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class LoginPresenter extends BasePresenter implements LoginContract.Presenter {
  private static final int COOLDOWN_SECONDS = 60;
  private LoginContract.View2 view;
  private UserRepository userRepository;
  /**
   * Read by the fragment to allow login. It is set true in startCoolingTime and never cleared in
   * this class.
   */
  public boolean coolingDown;
  /**
   * Set by field injection after the constructor runs, so it is still null inside the constructor.
   */
  @Inject public SpHelper sp;

  @Inject
  public LoginPresenter(LoginContract.View2 view, UserRepository userRepository) {
    this.view = view;
    this.userRepository = userRepository;
  }

  @Override public void subscribe() {
    super.subscribe();
  }

  @Override public void unSubscribe() {
    super.unSubscribe();
    Logger.d("dev-->", "LoginPresenter#unSubscribe(): ");
  }

  @Override
  public void requestVerifyCode(String phone) {
    // Empty input and input rejected by isValidPhone each show their own toast and return without
    // a network call.
    if (TextUtils.isEmpty(phone)) {
      view.toast(R.string.phone_number_empty);
      return;
    } else if (!IdCardValidator.isValidPhone(phone)) {
      view.toast(R.string.phone_number_error);
      return;
    }
    Subscription s =
        userRepository.requestVerifyCode(phone)
            .observeOn(RxSchedulers.mainThread())
            .doOnSubscribe(this::showLoadingForCode)
            .doOnTerminate(this::hideLoadingForCode)
            .subscribe(this::onCodeSent, this::showCodeError);

    mSubscriptions.add(s);
  }

  private void showLoadingForCode() {
    view.showLoadingView(false);
  }

  private void hideLoadingForCode() {
    view.hideLoadingView();
  }

  private void onCodeSent(String _body) {
    startCoolingTime(COOLDOWN_SECONDS);
  }

  private void showCodeError(Throwable e) {
    showNetworkError(e, R.string.network_error, view);
  }

  private void startCoolingTime(int seconds) {
    coolingDown = true;

    // Stores when a full 60-second cooldown would have started. With seconds = 60 that is now;
    // with 45 it is 15 000 ms earlier.
    userRepository.saveCoolingTime(System.currentTimeMillis() - (60 - seconds) * 1000);

    Subscription s =
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(seconds + 1)
            .map(elapsedSeconds -> {
              long remainingSeconds = seconds - elapsedSeconds;
              return remainingSeconds;
            }).observeOn(RxSchedulers.mainThread())
            .subscribe(this::updateCountdown, LoginPresenter::logCountdownError);

    mSubscriptions.add(s);
  }

  private void updateCountdown(Long remainingTime) {
    view.showCountdown(remainingTime.intValue());
  }

  /**
   * Countdown errors are only logged, so the button may keep showing the last count.
   */
  private static void logCountdownError(Throwable throwable) {
    Logger.e("dev-->", "LoginPresenter#startCoolingTime(): " + throwable);
  }

  @Override public void login(String phone, String verifyCode) {
    if (TextUtils.isEmpty(phone)) {
      view.toast(R.string.phone_number_empty);
      return;
    } else if (!IdCardValidator.isValidPhone(phone)) {
      view.toast(R.string.phone_number_error);
      return;
    } else if (TextUtils.isEmpty(verifyCode) || verifyCode.length() != 4) {
      view.toast(R.string.verify_code_error);
      return;
    }
    // Casting the view to Fragment assumes the injected view is a Fragment; any other View2 throws
    // ClassCastException here.
    Subscription s = userRepository.login(phone, verifyCode, ((Fragment) view).getContext())
        .observeOn(RxSchedulers.mainThread())
        .doOnSubscribe(this::showLoadingForLogin)
        .doOnTerminate(this::hideLoadingForLogin)
        .subscribe(this::onLoginSuccess, this::showLoginError);
    mSubscriptions.add(s);
  }

  private void showLoadingForLogin() {
    view.showLoadingView(false);
  }

  private void hideLoadingForLogin() {
    view.hideLoadingView();
  }

  private void onLoginSuccess(PassengerEntity userInfo) {
    // The passenger's uuid becomes the push alias.
    view.setJPushAlias(userInfo.getUuid());
    view.toast(R.string.login_success);
    view.closePage();
  }

  private void showLoginError(Throwable e) {
    // Only a RequestError with return code 30002 shows the server's message in the forbidden
    // dialog. Any other failure gets the generic network error.
    if (e instanceof RequestError && ((RequestError) e).getReturnCode() == 30002) {
      view.showForbiddenDialog(((RequestError) e).getMsg());
      return;
    }
    showNetworkError(e, R.string.network_error, view);
  }
}
