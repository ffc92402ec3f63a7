/*
 * Abstract base fragment with the same 400 ms double-click guard as BaseActivity, a login
 * shortcut, and a connectivity receiver. The receiver is registered on the host activity in
 * onCreate and unregistered in onDestroy. Broadcasts update isAvailable, call netConnect only on a
 * change to available, and call netDisconnect on each unavailable broadcast. Both hooks are empty
 * here, so subclasses override them to react.
 */
package anda.travel.passenger.common;

import anda.travel.base.BaseFragment2;
import anda.travel.passenger.module.login.LoginActivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.socks.library.KLog;

public abstract class BaseFragment extends BaseFragment2 {
    // 最后点击时间戳
    private long mBtnClickStamp;
    private boolean isAvailable;
    /**
     * 网络变化的广播
     */
    private NetworkChangeReceive myReceiver;

    /**
     * True only while the fragment is added to an activity.
     */
    public boolean isActive() {
        return isAdded();
    }

    public void skipLogin() {
        LoginActivity.start(getContext());
    }

    /**
     * 按钮多点击防护(400ms内)
     *
     * @return 是否是微小时间内按下
     */
    public boolean isBtnBuffering() {
        // Records each call's time even when buffered: calls at t, t+300 and t+800 ms return
        // false, true, false.
        boolean isBuffering = Math.abs(System.currentTimeMillis() - mBtnClickStamp) <= 400;
        mBtnClickStamp = System.currentTimeMillis();
        return isBuffering;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers against the host activity, which is attached by the time onCreate runs.
        registerReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
    }

    public void netConnect() {

    }

    public void netDisconnect() {

    }

    public boolean isNetworkAvailable() {
        return isAvailable;
    }


    private void registerReceiver() {
        //创建IntentFilter
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        //创建广播接收者对象
        myReceiver = new NetworkChangeReceive();
        //注册receiver
        getActivity().registerReceiver(myReceiver, filter);
    }

    private void unregisterReceiver() {
        // onDestroy runs before detach, so getContext() still returns the host that registered the
        // receiver.
        getContext().unregisterReceiver(myReceiver);
    }

    class NetworkChangeReceive extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            //得到网络连接信息
            ConnectivityManager manager =
                    (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            // Mirrors BaseActivity: a connect is reported only on a change from false to true, and
            // a disconnect on every unavailable broadcast.
            if (info != null && info.isAvailable()) {
                // 当前网络已经连接上了
                KLog.e("网络可用");
                if (!isAvailable) netConnect();
                isAvailable = true;
            } else {
                // 当前网络已经断开了
                KLog.e("网络不可用");
                netDisconnect();
                isAvailable = false;
            }
        }

    }
}
