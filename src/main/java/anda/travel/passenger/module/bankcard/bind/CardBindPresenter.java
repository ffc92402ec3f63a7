/*
 * Validates the bind form, builds request parameters and calls UserRepository to send an SMS code,
 * bind the card and refresh the passenger profile. initCard must come first, because it stores the
 * card and account that sendVerifyCode and bindCard read for the card type, bank fields and
 * account number. Each request runs through RxSchedulers, shows and hides a loading view around
 * itself and is added to mSubscriptions. Results and network errors go back to the view, and a
 * successful code send starts a 60-second countdown that locks the send button.
 */
package anda.travel.passenger.module.bankcard.bind;

import anda.travel.network.RequestParams;
import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.entity.BankCardEntity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.module.vo.BankCardVO;
import anda.travel.utils.RxSchedulers;
import anda.travel.utils.StringUtils;
import anda.travel.utils.validate.IdCardValidator;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

/**
 * 描        述：绑定银行卡
 */
public class CardBindPresenter extends BasePresenter implements CardBindContract.Presenter {

  /**
   * 获取验证码倒计时
   */
  private static final int COUNTDOWN_SECONDS = 60;

  CardBindContract.View2 view;
  UserRepository model;

  @Inject
  public CardBindPresenter(CardBindContract.View2 view, UserRepository model) {
    this.view = view;
    this.model = model;
  }

  /**
   * 银行卡信息
   */
  BankCardVO bankCard;
  /**
   * 银行帐号
   */
  String account;

  @Override
  public void initCard(BankCardVO data, String passedData) {
    // Kept for the send and bind requests, which read its card type, bank name and bank id, along
    // with the account.
    bankCard = data;
    account = passedData;
    view.showCardInfo(bankCard);
    loadPassengerInfo();
  }

  @Override
  public void sendVerifyCode(String cardHolderPhone, String cardHolderName, String cardHolderId,
      String expiredDate, String cvv2) {
    // Checks run in a fixed order and stop at the first failure with a single toast: name, ID
    // presence, ID format, phone presence, phone format, then the credit-only fields.
    if (TextUtils.isEmpty(cardHolderName)) {
      view.toast(R.string.card_hint_name);
      return;
    }

    if (TextUtils.isEmpty(cardHolderId)) {
      view.toast(R.string.card_hint_id);
      return;
    }

    if (!IdCardValidator.isValidIdCard(cardHolderId)) {
      view.toast(R.string.card_hint_right_id);
      return;
    }

    if (TextUtils.isEmpty(cardHolderPhone)) {
      view.toast(R.string.card_hint_phone);
      return;
    }

    if (!IdCardValidator.isValidPhone(cardHolderPhone)) {
      view.toast(R.string.card_hint_right_phone);
      return;
    }

    RequestParams.Builder builder = new RequestParams.Builder();

    // Only card type 1 requires and sends expiredDate and cvv2; other types skip these checks and
    // leave both parameters out.
    if (bankCard.getCardType() == 1) {
      if (TextUtils.isEmpty(expiredDate)) {
        view.toast(R.string.card_hint_validity);
        return;
      }

      // The validity string is compared as a number: 1225 passes, while 1325 is above 1299 and is
      // refused with the month hint.
      if (Integer.valueOf(expiredDate) > 1299) {
        view.toast(R.string.card_month_hint_validity);
        return;
      }

      if (TextUtils.isEmpty(cvv2)) {
        view.toast(R.string.card_hint_cvv);
        return;
      }

      builder.putParam("expiredDate", expiredDate);
      builder.putParam("cvv2", cvv2);
    }
    builder.putParam("cardType", String.valueOf(bankCard.getCardType()));
    builder.putParam("cardHolderName", cardHolderName);
    builder.putParam("cardHolderId", cardHolderId);
    builder.putParam("mobile", cardHolderPhone);
    // The stored account is reformatted by StringUtils.formatAccount before sending, the same way
    // bindCard does.
    builder.putParam("bankAccount", StringUtils.formatAccount(account));

    mSubscriptions.add(
        model.sendCode(builder.build())
            .compose(RxSchedulers.applySchedulers())
            .doOnSubscribe(this::showLoadingSend)
            .doAfterTerminate(this::hideLoadingSend)
            .subscribe(this::onCodeSent, this::onSendCodeError)
    );
  }

  /**
   * Passes false to showLoadingView, while the bind request passes true; what the flag changes is
   * up to the view.
   */
  private void showLoadingSend() {
    view.showLoadingView(false);
  }

  private void hideLoadingSend() {
    view.hideLoadingView();
  }

  private void onCodeSent(String data) {
    view.toast("验证码已发送");

    // The countdown starts only after the server accepts the request, so a failed send leaves the
    // send button enabled.
    startCountdown(COUNTDOWN_SECONDS);
  }

  private void onSendCodeError(Throwable error) {
    showNetworkError(error, R.string.network_error, view);
  }

  @Override
  public void bindCard(String phone, String name, String id, String validity, String cvv,
      String code) {
    if (TextUtils.isEmpty(name)) {
      view.toast(R.string.card_hint_name);
      return;
    }

    if (TextUtils.isEmpty(id)) {
      view.toast(R.string.card_hint_id);
      return;
    }

    if (!IdCardValidator.isValidIdCard(id)) {
      view.toast(R.string.card_hint_right_id);
      return;
    }

    if (TextUtils.isEmpty(phone)) {
      view.toast(R.string.card_hint_phone);
      return;
    }

    if (!IdCardValidator.isValidPhone(phone)) {
      view.toast(R.string.card_hint_right_phone);
      return;
    }

    // Unlike sendVerifyCode, binding also requires the SMS code, and checks it before the
    // credit-only fields.
    if (TextUtils.isEmpty(code)) {
      view.toast(R.string.card_hint_code);
      return;
    }

    RequestParams.Builder builder = new RequestParams.Builder();
    if (bankCard.getCardType() == 1) {
      if (TextUtils.isEmpty(validity)) {
        view.toast(R.string.card_hint_validity);
        return;
      }

      if (Integer.valueOf(validity) > 1299) {
        view.toast(R.string.card_month_hint_validity);
        return;
      }

      if (TextUtils.isEmpty(cvv)) {
        view.toast(R.string.card_hint_cvv);
        return;
      }
      builder.putParam("expiredDate", validity);
      builder.putParam("cvv2", cvv);
    }

    builder.putParam("cardType", String.valueOf(bankCard.getCardType()));
    builder.putParam("cardHolderName", name);
    builder.putParam("cardHolderId", id);
    builder.putParam("mobile", phone);
    // Beyond the send-code parameters, binding adds the code, bank name and bank id.
    builder.putParam("validateCode", code);
    builder.putParam("bankName", bankCard.getBankName());
    // 格式化银行账号
    builder.putParam("bankAccount", StringUtils.formatAccount(account));
    builder.putParam("bankId", bankCard.getBankId());

    mSubscriptions.add(
        model.bindCard(builder.build())
            .compose(RxSchedulers.applySchedulers())
            .doOnSubscribe(this::showLoadingView)
            .doAfterTerminate(this::hideLoadingView)
            .subscribe(this::onBindSuccess, this::onBindError)
    );
  }

  private void showLoadingView() {
    view.showLoadingView(true);
  }

  private void hideLoadingView() {
    view.hideLoadingView();
  }

  private void onBindSuccess(BankCardEntity bankCard) {
    // The returned entity is ignored; the view only announces the bind and closes.
    view.onBindSuccess();
  }

  private void onBindError(Throwable e) {
    showNetworkError(e, R.string.network_error, view);
  }

  @Override
  public void loadPassengerInfo() {
    // Called from initCard. The result fills and may lock the name and ID fields through
    // showPassengerInfo.
    mSubscriptions.add(model.refreshPassenger()
        .compose(RxSchedulers.applySchedulers())
        .doOnSubscribe(this::showLoading)
        .doAfterTerminate(this::hideLoading)
        .subscribe(this::onPassengerInfoLoaded, this::onPassengerInfoError));
  }

  private void showLoading() {
    view.showLoadingView(false);
  }

  private void hideLoading() {
    view.hideLoadingView();
  }

  private void onPassengerInfoLoaded(PassengerEntity info) {
    view.showPassengerInfo(info);
  }

  private void onPassengerInfoError(Throwable throwable) {
    showNetworkError(throwable, R.string.network_error, view);
  }

  /**
   * interval emits 0, 1, 2 and so on, starting at once. take(secs + 1) keeps secs + 1 ticks, and
   * map turns tick t into secs − t. So 60 yields 60, 59 … 0 over 60 seconds, and the final 0
   * re-enables the send button. Errors are only printed, and the subscription joins mSubscriptions
   * with the requests.
   */
  private void startCountdown(int secs) {
    // 每秒发出剩余秒数，从secs倒数到0
    Subscription subscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
        .take(secs + 1)
        .map(t -> secs - t)
        .compose(RxSchedulers.applySchedulers())
        .subscribe(this::onCountdownTick, throwable -> {
          logError(throwable);
        });

    mSubscriptions.add(subscription);
  }

  private void onCountdownTick(Long countdown) {
    view.showCountdown(countdown.intValue());
  }

  private static void logError(Throwable t) {
    t.printStackTrace();
  }

}
