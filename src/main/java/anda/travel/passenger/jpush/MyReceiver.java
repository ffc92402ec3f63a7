/*
 * Handles JPush broadcasts by action: a registration ID is saved to SpHelper, a custom message is
 * parsed into a PushSystemMsg and posted on the default EventBus, and an opened notification
 * starts MainActivity. A broadcast with no extras is ignored, whatever its action.
 */
package anda.travel.passenger.jpush;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.event.EventMessage;
import anda.travel.passenger.event.SocketEvent;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.service.socket.PushSystemMsg;
import anda.travel.utils.SpHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;

import org.greenrobot.eventbus.EventBus;

import cn.jpush.android.api.JPushInterface;

/**
 * JPush 自定义接收器: a custom message is a system message (dialog and the menu's red dot); a
 * tapped notification opens the home screen.
 */
public class MyReceiver extends BroadcastReceiver {

    private static final String KEY_REGISTRATION_ID = "JPUSH_REGISTRATION_ID";

    /**
     * Taken from the app component on the first broadcast that finds one; while it is null the
     * registration ID is not saved.
     */
    SpHelper sp;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (sp == null) {
            AppComponent component = Application.getAppComponent();
            if (component != null) sp = component.sp();
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) return;
        String action = intent.getAction();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(action)) {
            if (sp != null) sp.putString(KEY_REGISTRATION_ID, bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            if (TextUtils.isEmpty(message)) return;
            try {
                PushSystemMsg msg = JSON.parseObject(message, PushSystemMsg.class);
                // The SocketEvent of type 901 is posted before the EventMessage of type 999
                // carrying true, so subscribers see them in that order.
                EventBus.getDefault().post(new SocketEvent(901, msg));
                EventBus.getDefault().post(new EventMessage(999, true));
            } catch (RuntimeException e) {
                KLog.e("-----> JPush 消息不是json格式");
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            Intent open = new Intent(context, MainActivity.class);
            // NEW_TASK is required because a receiver's context is not an Activity; CLEAR_TOP
            // brings an existing MainActivity forward and drops the activities above it.
            open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(open);
        }
    }
}
