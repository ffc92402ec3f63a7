/*
 * Drives the home screen's side menu. onAttach builds the Dagger component so the presenter,
 * location params and SpHelper are set before onCreateView. onCreateView binds the views,
 * registers with EventBus and shows a stored ad banner once. The presenter is subscribed in
 * onResume and unsubscribed in onPause, and it calls back through the View2 methods to draw the
 * user state. EventBus messages on the main thread reload the ad or swap the message and wallet
 * icons. Menu clicks open other activities, but users without a token are sent to login first,
 * except for the settings and protocol entries.
 */
package anda.travel.passenger.module.home.menu;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.R;
import anda.travel.passenger.api.ServerUrls;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.data.entity.CertEntity;
import anda.travel.passenger.data.entity.HomeAdEntity;
import anda.travel.passenger.data.params.UserLocationParams;
import anda.travel.passenger.event.EventMessage;
import anda.travel.passenger.manager.ConfigManager;
import anda.travel.passenger.manager.H5Type;
import anda.travel.passenger.module.custom.CustomActivity;
import anda.travel.passenger.module.custom.feedback.FeedbackActivity;
import anda.travel.passenger.module.message.MessageActivity;
import anda.travel.passenger.module.person.UserInfoActivity;
import anda.travel.passenger.module.person.verify.VerifyActivity;
import anda.travel.passenger.module.person.verify.info.VerifyInfoActivity;
import anda.travel.passenger.module.person.verify.not_verify.NoVerifyActivity;
import anda.travel.passenger.module.route.RouteActivity;
import anda.travel.passenger.module.rule.ProtocolRuleActivity;
import anda.travel.passenger.module.setting.SettingActivity;
import anda.travel.passenger.module.wallet.WalletActivity;
import anda.travel.passenger.module.wallet.recharge.RechargeActivity;
import anda.travel.passenger.util.user.LoginNavigator;
import anda.travel.passenger.util.user.UserInfo;
import anda.travel.passenger.util.user.UserManager;
import anda.travel.passenger.view.dialog.TwoButtonDialog;
import anda.travel.utils.SpHelper;
import anda.travel.utils.SpanTextBuilder;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.socks.library.KLog;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MenuFragment extends BaseFragment implements MenuContract.View2 {

    @BindView(R.id.iv_menu_head)
    CircleImageView mIvMenuHead;
    @BindView(R.id.tv_verson)
    TextView tvVerson;

    @BindView(R.id.tv_menu_name)
    TextView mTvMenuName;
    @BindView(R.id.tv_menu_cert)
    TextView mTvMenuCert;
    @BindView(R.id.tv_menu_trip)
    TextView mTvMenuTrip;
    @BindView(R.id.tv_menu_share)
    TextView mTvMenuShare;
    @BindView(R.id.tv_menu_setting)
    TextView mTvMenuSetting;
    @BindView(R.id.tv_menu_help)
    TextView mTvMenuHelp;
    @BindView(R.id.tv_menu_lost)
    TextView mTvMenuLost;
    @BindView(R.id.tv_wallet_content)
    TextView tvWalletContent;
    @BindView(R.id.tv_menu_wallet)
    TextView tvMenuWallet;
    @BindView(R.id.tv_menu_shop)
    TextView mTvMenuShop;
    @BindView(R.id.tv_menu_feedback)
    TextView mTvMenuFeedback;
    @BindView(R.id.tv_menu_message)
    TextView tvMenuMmessage;
    @BindView(R.id.iv_banner)
    ImageView mIvBanner;
    @Inject
    MenuPresenter presenter;
    private BaseDialog dialog;

    @Inject
    UserLocationParams locationParams;

    /**
     * Attaches an empty Bundle so getArguments() is non-null for this fragment.
     */
    public static MenuFragment newInstance() {
        Bundle args = new Bundle();
        MenuFragment fragment = new MenuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_menu, container, false);
        ButterKnife.bind(this, mView);
        // Paired with unregister in onDestroyView, so events reach the fragment only while its
        // views exist.
        EventBus.getDefault().register(this);
        // Relies on preferenceHelper, which onAttach has already injected.
        loadHomeAd();
        return mView;
    }

    @Inject
    SpHelper preferenceHelper;

    /**
     * 加载广告页
     */
    private void loadHomeAd() {
        // An empty stored value under "CE_LAN_AD" means there is no ad. Otherwise fastjson parses
        // it into a HomeAdEntity, and a null result leaves the banner untouched.
        if (!TextUtils.isEmpty(preferenceHelper.getString("CE_LAN_AD"))) {
            HomeAdEntity homeAdEntity = JSON.parseObject(preferenceHelper.getString("CE_LAN_AD"), HomeAdEntity.class);
            if (homeAdEntity != null) {
                mIvBanner.setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .load(homeAdEntity.getImgUrl())
                        .into(mIvBanner);

                mIvBanner.setOnClickListener(v -> handleAdClick(homeAdEntity, v));
                // Clearing the stored value means each saved ad is shown once. A later call, such
                // as from event type 111, does nothing until a new value is stored.
                preferenceHelper.putString("CE_LAN_AD", "");
            }
        }

    }

    /**
     * 处理广告点击事件
     */
    private void handleAdClick(HomeAdEntity homeAdEntity, View view) {

        // jumpType 1 opens an in-app page and needs a token. pageType 1 opens the share page with
        // URL shareUrl + "?adcode=" + adcode + "&token=" + token, for example
        // "…?adcode=A&token=T"; pageType 2 opens recharge, 3 opens feedback, and any other
        // pageType does nothing. jumpType 2 opens the ad's href in H5Activity under the ad's
        // title; any other jumpType is ignored.
        if (homeAdEntity.getJumpType() == 1) {
            if (TextUtils.isEmpty(RetrofitRequestTool.getToken(preferenceHelper))) {
                skipLogin();
                return;
            }
            if (homeAdEntity.getPageType() == 1) {
                // Any exception while building the URL, such as no cached user info, is only
                // printed, so the click has no visible effect.
                try {
                    H5Activity.actionStart(getContext(),
                            H5Type.TELL_FRIEND,
                            UserManager.getInstance().getUserInfo().getShareUrl() + "?" +
                                    "adcode=" + locationParams.getLocParamsBuilder().get("adcode") +
                                    "&token=" + RetrofitRequestTool.getToken(preferenceHelper));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if (homeAdEntity.getPageType()==2){
                RechargeActivity.start(getContext());
            }else if (homeAdEntity.getPageType()==3){
                FeedbackActivity.start(getContext());
            }

        } else if (homeAdEntity.getJumpType() == 2) {
            H5Activity.actionStart(getContext(), homeAdEntity.getTitle(), homeAdEntity.getHref());
        }

    }

    /**
     * Runs on the main thread, so the views can be changed here; event types not listed fall
     * through and are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage event) {
        switch (event.getType()) {
            case 111:
                loadHomeAd();
                break;
            case 999:
                // For types 999 and 888 the event object must be a non-null Boolean: true selects
                // the red-marked icon, false the plain one.
                if ((boolean) event.getObject()) {
                    Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.celan_xiaoxi_red);
                    // 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvMenuMmessage.setCompoundDrawables(drawable, null, null, null);
                } else {
                    Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.celan_xiaoxi);
                    // 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvMenuMmessage.setCompoundDrawables(drawable, null, null, null);
                }
                break;
            case 888:

                if ((boolean) event.getObject()) {
                    Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.clean_qianbao_red);
                    // 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvMenuWallet.setCompoundDrawables(drawable, null, null, null);
                } else {
                    Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.celan_qianbao);
                    // 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvMenuWallet.setCompoundDrawables(drawable, null, null, null);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Built in onAttach so the fields are injected before onCreateView reads preferenceHelper
        // in loadHomeAd. new MenuModule(this) supplies this fragment as the view.
        DaggerMenuComponent.builder()
                .appComponent(Application.getAppComponent())
                .menuModule(new MenuModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribing on each resume and unsubscribing on each pause keeps the presenter active
        // only while the fragment is in the foreground.
        presenter.subscribe();

        // When rchgInlet is 1, the wallet caption lists balance, coupons and invoices; any other
        // value lists only coupons and invoices.
        if (ConfigManager.getInstance().getConfig().getRchgInlet() == 1) {
            tvWalletContent.setText("余额、券、发票");
        } else {
            tvWalletContent.setText("券、发票");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unSubscribe();
    }

    @Override
    public void setUserInfo(String headUrl, String name, String phone, int certStatus) {
        // The cert label is changed only when cached user info exists and its showCert string is
        // exactly "true". With no cached info, LoginNavigator.load is called with the config URL,
        // and the avatar and name are still drawn below.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            if ("true".equals(userInfo.getShowCert())) {
                mTvMenuCert.setVisibility(View.VISIBLE);

                if (certStatus == 1) {
                    mTvMenuCert.setSelected(true);
                    mTvMenuCert.setText(R.string.cert_menu_pass_yes);
                } else {
                    mTvMenuCert.setSelected(false);
                    mTvMenuCert.setText(R.string.cert_menu_pass_no);
                }
            }

        } else {
            LoginNavigator.getInstance().load(ServerUrls.getConfigUrl());

        }

        // Loads the avatar with a circular crop. A null name falls back to the not_name string,
        // and the phone is saved to preferences through RetrofitRequestTool.
        Glide.with(this).load(headUrl)
                .bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(getContext()))
                .into(mIvMenuHead);

        String displayName = name == null ? getString(R.string.not_name) : name;
        RetrofitRequestTool.savePhone(preferenceHelper,phone);
        mTvMenuName.setText(displayName);
    }

    @Override
    public void showNotLogin() {
        // Resets the view for a signed-out user: hides the cert label, sets the default avatar and
        // writes the colored login prompt in place of the name.
        mTvMenuCert.setVisibility(View.GONE);
        mIvMenuHead.setImageResource(R.drawable.celan_touxiang);

        SpanTextBuilder.of(getString(R.string.login_immediately))
                .color(ContextCompat.getColor(getContext(), R.color.menu_login_text_color))
                .into(mTvMenuName);
    }

    @Override
    public void openVerifyInfo(CertEntity entity) {
        // A null entity is ignored, so no activity opens.
        if (entity != null) {
            VerifyInfoActivity.start(getContext(), entity);
        }
    }

    @Override
    public void showRealNameDialog() {
        // Keeps only one dialog on screen: returns if the previous one is still showing.
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        dialog = new TwoButtonDialog(getContext(),
                null,
                "根据公安部要求，您需实名认证后方可继续使用本平台服务。",
                "退出", "前往认证")
                .setConfirmListener(this::onVerifyConfirm)
                .setCancelListener(MenuFragment::onExitConfirm);
        // Not cancelable, so the user must choose one of the two buttons.
        dialog.cancelable(false);
        dialog.show();
    }

    private void onVerifyConfirm(BaseDialog dialog1) {
        dialog1.dismiss();

        VerifyActivity.start(getContext());
    }

    /**
     * Static because it uses no fragment state; after dismissing the dialog it ends the app
     * process.
     */
    private static void onExitConfirm(BaseDialog dialog) {
        dialog.dismiss();

        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

    @OnClick({R.id.tv_menu_verify, R.id.tv_menu_trip,
            R.id.tv_menu_share, R.id.tv_menu_setting, R.id.tv_menu_message,
            R.id.ll_menu_head, R.id.ll_menu_wallet, R.id.tv_menu_help, R.id.tv_menu_protocol})
    public void onClick(View view) {
        // Without a token, every entry except settings and protocol goes to login instead.
        if (TextUtils.isEmpty(RetrofitRequestTool.getToken(preferenceHelper))
                && view.getId() != R.id.tv_menu_setting && view.getId() != R.id.tv_menu_protocol) {
            skipLogin();
            return;
        }

        switch (view.getId()) {
            case R.id.tv_menu_trip:
                RouteActivity.start(getContext());
                break;
            case R.id.ll_menu_wallet:
                WalletActivity.start(getContext());
                break;
            case R.id.tv_menu_share:
                // With no cached user info, this reloads the config and shows a retry toast
                // instead of opening the share page.
                if (UserManager.getInstance().getUserInfo() == null) {
                    LoginNavigator.getInstance().load(ServerUrls.getConfigUrl());
                    toast("获取数据失败,请稍后重试");
                    return;
                }
                try {
                    H5Activity.actionStart(getContext(),
                            H5Type.TELL_FRIEND,
                            UserManager.getInstance().getUserInfo().getShareUrl() + "?" +
                                    "adcode=" + locationParams.getLocParamsBuilder().get("adcode") +
                                    "&token=" + RetrofitRequestTool.getToken(preferenceHelper));
                    // Logs the share URL without the token part.
                    KLog.e(UserManager.getInstance().getUserInfo().getShareUrl() + "?" +
                            "adcode=" + locationParams.getLocParamsBuilder().get("adcode"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_menu_verify:
                // Does nothing while the presenter has no passenger. certStatus 1 asks the
                // presenter to load user info; any other status opens NoVerifyActivity.
                if (presenter.getPassenger() != null) {
                    if (presenter.getPassenger().getCertStatus() == 1) {
                        presenter.loadUserInfo();
                    } else {
                        NoVerifyActivity.start(getContext());
                    }
                }
                break;
            case R.id.tv_menu_setting:
                SettingActivity.start(getContext());
                break;
            case R.id.ll_menu_head:
                UserInfoActivity.start(getContext());
                break;
            case R.id.tv_menu_message:
                MessageActivity.start(getContext());
                break;
            case R.id.tv_menu_help:
                CustomActivity.start(getContext());
                break;
            case R.id.tv_menu_protocol:
                ProtocolRuleActivity.start(getContext());
                break;
        }
    }
}
