/*
 * Shows the two protocol links with agree and disagree buttons and records consent. start marks
 * whether the screen was opened from LaunchActivity, and agree reads that mark to choose between
 * reopening LaunchActivity and posting the event. openProtocol picks an online or bundled page for
 * H5Activity. Injection runs in onCreate after the views are bound.
 */
package anda.travel.passenger.module.login.protocol;

import anda.travel.passenger.R;
import anda.travel.passenger.api.ServerUrls;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.event.UserEvent;
import anda.travel.passenger.module.launch.LaunchActivity;
import anda.travel.passenger.util.user.LoginNavigator;
import anda.travel.passenger.util.user.UserInfo;
import anda.travel.passenger.util.user.UserManager;
import anda.travel.utils.NetworkUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

/**
 * 首次安装的协议确认: the user protocol and the privacy policy must be agreed to before the app
 * goes on. Agreeing stores FIRST_INSTALL, then either restarts the launch screen (first start) or
 * tells the login screen to request its code (UserEvent AGREE_PROTOCOL).
 */
public class ProtocolActivity extends BaseActivity {

    /**
     * Intent extra that is true only when start was called with a LaunchActivity as its context.
     */
    private static final String KEY_FROM_LAUNCH = "FROM_LAUNCH";

    public static void start(Context context) {
        Intent intent = new Intent(context, ProtocolActivity.class);
        intent.putExtra(KEY_FROM_LAUNCH, context instanceof LaunchActivity);
        // Starting an activity from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        ButterKnife.bind(this);
        Application.getAppComponent().inject(this);
    }

    @Override
    protected boolean checkServiceOnCreate() {
        return false;
    }

    @OnClick({R.id.tv_protocol_user, R.id.tv_protocol_private, R.id.tv_protocol_agree, R.id.tv_protocol_disagree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_protocol_user:
                openProtocol(true);
                break;
            case R.id.tv_protocol_private:
                openProtocol(false);
                break;
            case R.id.tv_protocol_agree:
                agree();
                break;
            case R.id.tv_protocol_disagree:
                // Disagreeing closes the screen without writing FIRST_INSTALL.
                finish();
                break;
        }
    }

    private void agree() {
        Application.getAppComponent().sp().put("FIRST_INSTALL", true);
        // A missing extra defaults to false, so a screen opened without start takes the event
        // branch.
        if (getIntent().getBooleanExtra(KEY_FROM_LAUNCH, false)) {
            startActivity(new Intent(this, LaunchActivity.class));
        } else {
            EventBus.getDefault().post(new UserEvent(UserEvent.AGREE_PROTOCOL));
        }
        // Finishes in both branches so the protocol screen does not stay on the back stack.
        finish();
    }

    /**
     * Online, the address from the user info is used when known; otherwise the bundled page.
     */
    private void openProtocol(boolean user) {
        // When online, the URL comes from the user info; if that gives none, LoginNavigator is
        // asked to load the config. Any URL still empty falls back to the bundled page string. For
        // example, offline, or online with no user info, the user link opens
        // user_protocol_local_path.
        String url = null;
        if (NetworkUtils.isNetworkAvailable(this)) {
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            if (userInfo != null) {
                url = user ? userInfo.getUserProtocolUrl() : userInfo.getPrivateProtocolUrl();
            }
            if (TextUtils.isEmpty(url)) {
                // This load does not fill url for the current tap, so the local page is still used
                // this time.
                LoginNavigator.getInstance().load(ServerUrls.getConfigUrl());
            }
        }
        if (TextUtils.isEmpty(url)) {
            url = getString(user ? R.string.user_protocol_local_path : R.string.private_protocol_local_path);
        }
        H5Activity.actionStart(this, getString(user ? R.string.user_protocol : R.string.private_protocol), url);
    }
}
