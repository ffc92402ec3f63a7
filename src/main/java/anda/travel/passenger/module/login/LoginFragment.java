/*
 * Login screen fragment. onAttach builds a new Dagger component that injects LoginPresenter.
 * onCreateView binds views, subscribes the presenter and registers for EventBus; onDestroyView
 * unregisters and onDestroy unsubscribes the presenter. Clicks send the phone number and code to
 * the presenter, which calls back through the View2 methods. The login button is enabled only for
 * an 11-character phone and a 4-character code. Login is also blocked until the presenter's
 * coolingDown flag shows that a code was sent. The agreement links open H5 pages, using server
 * URLs when they are available and bundled local paths otherwise.
 */
package anda.travel.passenger.module.login;

import anda.travel.passenger.R;
import anda.travel.passenger.api.ServerUrls;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.common.iconfont.TaxiIcon;
import anda.travel.passenger.event.UserEvent;
import anda.travel.passenger.jpush.JPushHelper;
import anda.travel.passenger.module.login.protocol.ProtocolActivity;
import anda.travel.passenger.util.CallUtil;
import anda.travel.passenger.util.user.LoginNavigator;
import anda.travel.passenger.util.user.UserInfo;
import anda.travel.passenger.util.user.UserManager;
import anda.travel.passenger.view.dialog.TwoButtonDialog;
import anda.travel.utils.IconBuilder;
import anda.travel.utils.MyEditText;
import anda.travel.utils.NetworkUtils;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginFragment extends BaseFragment
    implements LoginContract.View2 {

  /**
   * Attaches an empty arguments bundle. No arguments are read anywhere in this class.
   */
  public static LoginFragment newInstance() {
    Bundle args = new Bundle();
    LoginFragment fragment = new LoginFragment();
    fragment.setArguments(args);
    return fragment;
  }

  //bindView
  @BindView(R.id.iv_top_left)
  ImageView mIvTopLeft;
  @BindView(R.id.et_login_phone) MyEditText mEtLoginPhone;
  @BindView(R.id.et_login_verify) MyEditText mEtLoginVerify;
  @BindView(R.id.tx_login_verify_btn) TextView mTxLoginVerifyBtn;
  @BindView(R.id.btn_login) TextView mBtnLogin;

  @Inject LoginPresenter presenter;

  @Nullable
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mView = inflater.inflate(R.layout.fragment_login, container, false);
    ButterKnife.bind(this, mView);
    setupTopBar();
    // Sets the button state from the current field text, so empty fields leave login disabled from
    // the start.
    updateLoginButton();
    presenter.subscribe();
    // Registered with the view and unregistered in onDestroyView, so a re-created view registers
    // again without a duplicate.
    EventBus.getDefault().register(this);
    return mView;
  }

  private void setupTopBar() {
    IconBuilder.of(true, TaxiIcon.Icon.txi_nav_icon_back)
            .size(16)
            .color(R.color.text_primary)
            .icon(TaxiIcon.Icon.txi_nav_icon_back)
            .size(16)
            .color(R.color.text_primary)
            .into(mIvTopLeft);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();

    EventBus.getDefault().unregister(this);
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // Injection happens here so that presenter is set before onCreateView subscribes it. Each
    // attach builds a new component and presenter.
    DaggerLoginComponent.builder().setAppComponent(Application.getAppComponent()).
        setModule(new LoginModule(this)).build().inject(this);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Unsubscribed in onDestroy rather than with the view, which cancels any running countdown and
    // pending requests.
    presenter.unSubscribe();
  }

  @Override public void showCountdown(int remainingCoolingTime) {
    // The presenter counts down to exactly 0. For example, 60 shows the seconds string with the
    // button disabled, and the final 0 shows re-send with it enabled.
    if (remainingCoolingTime <= 0) {
      mTxLoginVerifyBtn.setText(R.string.re_send);
      mTxLoginVerifyBtn.setEnabled(true);
    } else {
      mTxLoginVerifyBtn.setText(getString(R.string.second, remainingCoolingTime));
      mTxLoginVerifyBtn.setEnabled(false);
    }
  }

  @Override
  public void showForbiddenDialog(String message) {
    //封号后继续登录（用户被禁止登录）
    TwoButtonDialog twoButtonDialog =
        new TwoButtonDialog(getContext(), getString(R.string.forbid_accout), message)
            .setLeftButton(
                getString(R.string.contract_custom))
            .setLeftListener(dialog -> callCustomerService(dialog))
            .setRightButton(
                getString(R.string.continue_know)).setRightListener(BaseDialog::dismiss);
    twoButtonDialog.show();
  }

  private void callCustomerService(BaseDialog dialog) {
    dialog.dismiss();
    CallUtil.call(getContext(), getString(R.string.app_config_contact_us_phone));
  }

  @Override public void closePage() {
    getActivity().finish();
  }

  @Override public void setJPushAlias(String userId) {
    JPushHelper.setAlias(getContext(), userId);
  }

  @OnClick({
      R.id.iv_top_left, R.id.tx_login_verify_btn, R.id.btn_login, R.id.tvAgreement,R.id.tv_private_protocol
  }) public void onClick(View view) {
    // Drops the click while the base class's isBtnBuffering() returns true.
    if (isBtnBuffering()) return;
    switch (view.getId()) {
      case R.id.iv_top_left:
        closePage();
        break;
      case R.id.tx_login_verify_btn:
        //获取验证码
        if (!presenter.sp.getBoolean("FIRST_INSTALL")) {
          ProtocolActivity.start(getContext());
        } else {
          presenter.requestVerifyCode(mEtLoginPhone.getText().toString());
        }
        break;
      case R.id.btn_login:
        // coolingDown becomes true only after a code was sent successfully. The shown code never
        // resets it, so later logins skip this check.
        if (!presenter.coolingDown) {
          toast("请获取验证码");
          return;
        }

        submitLogin();
        break;
      case R.id.tvAgreement:  //用户协议
        // Online with a stored agreement URL, that URL is used. Online without one, the config is
        // reloaded for later and the local path is used now. Offline, the local path is always
        // used.
        String userAgreementUrl = null;
        if(NetworkUtils.isNetworkAvailable(getContext())) {
          UserInfo userInfo = UserManager.getInstance().getUserInfo();
          if(userInfo != null && !TextUtils.isEmpty(userInfo.getAgreementUrl())){
            userAgreementUrl = userInfo.getAgreementUrl();
          }else {
            LoginNavigator.getInstance().load(ServerUrls.getConfigUrl());
            userAgreementUrl = getString(R.string.user_protocol_local_path);
          }
        }else {
          userAgreementUrl = getString(R.string.user_protocol_local_path);
        }
        H5Activity.actionStart(getContext(),getResources().getString(R.string.user_protocol),userAgreementUrl);
        break;
      case R.id.tv_private_protocol:  //隐私协议
        // Chooses the privacy page the same way as the agreement page above, using getPrivacyUrl.
        String privacyUrl = null;
        if(NetworkUtils.isNetworkAvailable(getContext())) {
          UserInfo userInfo = UserManager.getInstance().getUserInfo();
          if(userInfo != null && !TextUtils.isEmpty(userInfo.getPrivacyUrl())){
            privacyUrl = userInfo.getPrivacyUrl();
          }else {
            LoginNavigator.getInstance().load(ServerUrls.getConfigUrl());
            privacyUrl = getString(R.string.private_protocol_local_path);
          }
        }else {
          privacyUrl = getString(R.string.private_protocol_local_path);
        }
        H5Activity.actionStart(getContext(), getResources().getString(R.string.private_protocol), privacyUrl);
        break;
    }
  }

  private void submitLogin() {
    presenter.login(mEtLoginPhone.getText().toString(), mEtLoginVerify.getText().toString());
  }

  @OnTextChanged(value = {
      R.id.et_login_phone, R.id.et_login_verify
  }, callback = OnTextChanged.Callback.TEXT_CHANGED) public void onEditTextChanged(CharSequence text) {
    updateLoginButton();
  }

  private void updateLoginButton() {
    mBtnLogin.setEnabled(isInputValid());
  }

  private boolean isInputValid() {
    // Checks only length, not digits. For example, "13800000000" with "1234" passes, while a
    // 10-character phone or a 5-character code fails. The isEmpty checks add nothing beyond the
    // length checks.
    return (!TextUtils.isEmpty(mEtLoginPhone.getText().toString()))
        && (!TextUtils.isEmpty(mEtLoginVerify.getText().toString()))
        && mEtLoginPhone.getText().toString().length() == 11
        && mEtLoginVerify.getText().toString().length() == 4;
  }

  /**
   * Delivered on the main thread while the view exists. Only events whose type equals 101121
   * resend a code to the phone number currently entered.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUserEvent(UserEvent event) {
    //重新获取验证码
    if (event.type == 101121) {
      presenter.requestVerifyCode(mEtLoginPhone.getText().toString());
    }
  }

}
