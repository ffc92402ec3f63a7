/*
 * Pairs the login view with its presenter. The presenter asks for verification codes and logs in,
 * and reports back through countdown updates, a forbidden-account dialog, page closing and
 * push-alias setup.
 */
package anda.travel.passenger.module.login;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;

//Login contract between View and Presenter.
public interface LoginContract {
  interface View2 extends IBaseView<Presenter> {
    void showCountdown(int cooldown);

    void showForbiddenDialog(String message);

    void closePage();

    void setJPushAlias(String alias);
  }

  interface Presenter extends IBasePresenter {
    void requestVerifyCode(String phone);

    void login(String phone, String verifyCode);
  }
}
