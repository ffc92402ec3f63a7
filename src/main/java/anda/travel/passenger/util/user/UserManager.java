/*
 * Process-wide holder of the config. setUserInfo keeps it in memory and saves it as JSON in
 * preferences. getUserInfo reloads that saved copy when memory is empty, then refreshes token and
 * uuid from login storage on each call. Both methods are synchronized on the singleton, so the
 * network callback and UI reads do not interleave.
 */
package anda.travel.passenger.util.user;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.common.Application;
import anda.travel.utils.SpHelper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import javax.inject.Inject;

/**
 * Holds the app config loaded by LoginNavigator, with the current user's token and uuid.
 */
public class UserManager {

    private static final String KEY_CONFIG = "APP_USER_CONFIG";
    private static UserManager instance;

    @Inject
    public SpHelper mSP;

    private UserInfo userInfo;

    private UserManager() {
        AppComponent component = Application.getAppComponent();
        // Without an app component, mSP stays null and the manager works in memory only.
        if (component != null) component.inject(this);
    }

    public static synchronized UserManager getInstance() {
        if (instance == null) instance = new UserManager();
        return instance;
    }

    public synchronized void setUserInfo(UserInfo info) {
        userInfo = info;
        // Passing null also writes null under the key in place of the JSON.
        if (mSP != null) mSP.putString(KEY_CONFIG, info == null ? null : JSON.toJSONString(info));
    }

    /**
     * The config, or null before it was ever loaded; token and uuid are those stored now.
     */
    public synchronized UserInfo getUserInfo() {
        if (userInfo == null && mSP != null) {
            String json = mSP.getString(KEY_CONFIG);
            // An empty saved value leaves userInfo null, so callers must handle a null result.
            if (!TextUtils.isEmpty(json)) userInfo = JSON.parseObject(json, UserInfo.class);
        }
        if (userInfo != null && mSP != null) {
            // The returned object is the shared instance, so callers see these fields and any
            // changes other callers make.
            userInfo.setToken(RetrofitRequestTool.getToken(mSP));
            userInfo.setUuid(RetrofitRequestTool.getUuid(mSP));
        }
        return userInfo;
    }

}
