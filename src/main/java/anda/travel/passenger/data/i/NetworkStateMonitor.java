/*
 * Turns connectivity-change broadcasts into NetworkEvent posts on the default EventBus. The
 * receiver is registered inside the constructor on the injected context, so events start as soon
 * as an instance is built. isNetworkAvailable gives a one-off check through NetworkUtils instead.
 */
package anda.travel.passenger.data.i;

import anda.travel.passenger.event.NetworkEvent;
import anda.travel.utils.NetworkUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 当网络状态改变时发送EventBus消息通知订阅者
 */

public class NetworkStateMonitor {
  private Context context;
  private BroadcastReceiver receiver;

  @Inject NetworkStateMonitor(Context context) {
    this.context = context;
    receiver = new ConnectivityReceiver();
    IntentFilter filter = new IntentFilter();
    filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    context.registerReceiver(receiver, filter);
  }

  public boolean isNetworkAvailable() {
    return NetworkUtils.isNetworkAvailable(context);
  }

  /**
   * Static nested, so it keeps no reference to the monitor and reads connectivity through the
   * context it receives.
   */
  private static class ConnectivityReceiver extends BroadcastReceiver {

    @Override public void onReceive(Context context, Intent intent) {
      if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
        ConnectivityManager manager =
            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // A null active network is reported the same way as an unavailable one, as an event
        // carrying false.
        if (networkInfo != null && networkInfo.isAvailable()) {
          EventBus.getDefault().post(new NetworkEvent(999, true));
        } else {
          EventBus.getDefault().post(new NetworkEvent(999, false));
        }
      }
    }
  }
}
