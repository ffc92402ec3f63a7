/*
 * App entry point: onCreate builds the Dagger component, publishes it through a static getter and
 * injects the SpHelper field. It then configures network keys, the server host, the socket
 * address, icon fonts, logging, crash reporting and push. It also registers a
 * foreground/background listener that posts an EventBus message when the app comes to the
 * foreground.
 */
package anda.travel.passenger.common;

import anda.travel.base.BaseApplication;
import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.R;
import anda.travel.passenger.api.ServerUrls;
import anda.travel.passenger.AppConfig;
import anda.travel.passenger.common.iconfont.TaxiIcon;
import anda.travel.passenger.event.EventMessage;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.service.socket.SocketService;
import anda.travel.passenger.util.CrashReportHelper;
import anda.travel.utils.AppSwitchMonitor;
import anda.travel.utils.Logger;
import anda.travel.utils.SpHelper;

import cn.jpush.android.api.JPushInterface;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class Application extends BaseApplication {
    /**
     * Null until onCreate runs, so getAppComponent returns null before that.
     */
    private static AppComponent sAppComponent;
    @Inject
    SpHelper mSP;

    public static AppComponent getAppComponent() {
        return sAppComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // DI 初始化
        sAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        // Injection only sets mSP, so it can run before initConfig without building any API
        // service.
        sAppComponent.inject(this);

        // 初始化各种配置
        initConfig();

        // app前后台状态监听
        AppSwitchMonitor.getInstance(this).addListener(new AppSwitchMonitor.SwitchListener() {
            @Override
            public void onTaskSwitchToForeground() {
                Logger.e("应用切换到前台");

                // Posted to the default EventBus with no payload; subscribers tell it apart by the
                // 10000 code.
                EventBus.getDefault().post(new EventMessage(10000, null));
            }

            @Override
            public void onTaskSwitchToBackground() {
                Logger.e("应用切换到后台");
            }
        });
    }

    private void initConfig() {
        RetrofitRequestTool.setKey(AppConfig.KEY);
        RetrofitRequestTool.setAppid(AppConfig.APP_ID);

        // AppModule's providers read ServerUrls when they build a service, and none has been built
        // at this point, so every API service is created after the host is set.
        ServerUrls.setHost(getResources().getString(R.string.app_config_host));

        SocketService.setWebSocket(getResources().getString(R.string.app_config_websocket));

        com.mikepenz.iconics.Iconics.init(this);
        com.mikepenz.iconics.Iconics.registerFont(new TaxiIcon());

        // log初始化
        com.socks.library.KLog.init(false, "ANDA");

        // bugly
        CrashReportHelper.init(
                this,
                getResources().getString(R.string.app_config_bugly_key),
                R.mipmap.ic_launcher,
                MainActivity.class);

        JPushInterface.init(this);
        JPushInterface.setDebugMode(true);
    }
}
