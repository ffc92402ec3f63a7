/*
 * Shows a list of protocol and rule rows and opens the privacy or user protocol in H5Activity when
 * one is tapped. When the network is up and the current user's info has a non-empty URL for that
 * protocol, the remote URL is used. Otherwise the page shows a local path from string resources.
 * If the device is online but has no URL, LoginNavigator is also asked to load the config URL
 * before the local page opens.
 */
package anda.travel.passenger.module.rule;

import anda.travel.passenger.R;
import anda.travel.passenger.api.ServerUrls;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.util.user.LoginNavigator;
import anda.travel.passenger.util.user.UserInfo;
import anda.travel.passenger.util.user.UserManager;
import anda.travel.utils.NetworkUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

/**
 * 协议与规则界面
 *
 */

public class ProtocolRuleActivity extends BaseActivity {

    /**
     * Set by ButterKnife in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;

    /**
     * Plain launch with no extras; the screen reads nothing from its intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ProtocolRuleActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol_rule);
        // Binding must come after setContentView so the click target views exist in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * One handler serves every listed id. The view id picks the branch, and an id that matches no
     * case reaches default and does nothing.
     */
    @OnClick({R.id.ll_conceal_protocol, R.id.ll_price_rule, R.id.ll_user_protocol, 2131296611})
    public void onViewClicked(View view) {
        String url;
        switch (view.getId()) {
            case R.id.ll_conceal_protocol:
                // Offline always uses the bundled local path without consulting UserManager, so
                // the privacy page can still open with no connection.
                if (NetworkUtils.isNetworkAvailable(ProtocolRuleActivity.this)) {
                    UserInfo userInfo = UserManager.getInstance().getUserInfo();
                    // Null user info and an empty URL take the same fallback. For example, a
                    // logged-out user who is online gets a config load request and sees the local
                    // path.
                    if (userInfo != null && !android.text.TextUtils.isEmpty(userInfo.getPrivateProtocolUrl())) {
                        url = userInfo.getPrivateProtocolUrl();
                    } else {
                        LoginNavigator.getInstance().load(ServerUrls.getConfigUrl());
                        url = getString(R.string.private_protocol_local_path);
                    }
                } else {
                    url = getString(R.string.private_protocol_local_path);
                }
                // The title comes from a string resource; the URL is whichever branch above
                // assigned it.
                H5Activity.actionStart(ProtocolRuleActivity.this, getResources().getString(R.string.private_protocol), url);

                break;
            case R.id.ll_price_rule:
                break;
            case R.id.ll_user_protocol:
                // Same selection as the privacy branch, using the user-protocol URL and its local
                // path instead.
                if (NetworkUtils.isNetworkAvailable(ProtocolRuleActivity.this)) {
                    UserInfo userInfo = UserManager.getInstance().getUserInfo();
                    if (userInfo != null && !android.text.TextUtils.isEmpty(userInfo.getUserProtocolUrl())) {
                        url = userInfo.getUserProtocolUrl();
                    } else {
                        LoginNavigator.getInstance().load(ServerUrls.getConfigUrl());
                        url = getString(R.string.user_protocol_local_path);
                    }
                } else {
                    url = getString(R.string.user_protocol_local_path);
                }
                H5Activity.actionStart(ProtocolRuleActivity.this, getResources().getString(R.string.user_protocol), url);
                break;
            default:
                break;
        }
    }
}
