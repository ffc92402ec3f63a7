/*
 * Keeps one long-lived socket connection to the server open while the user is logged in, and
 * publishes the running service instance in a static field for other code to reach. After
 * onCreate, a Handler timer fires every INTERVAL and, on each tick, opens the connection, sends a
 * heartbeat, reconnects, or drops the connection once the user has logged out. SocketEvents
 * arriving through EventBus on the main thread use the same connect and disconnect paths, and also
 * send driver-location requests. Outgoing messages carry a Header built from clientUuid and the
 * app id. dealwithLoginAction reloads token and clientUuid from preferences before it sends the
 * login message.
 */
package anda.travel.passenger.service.socket;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.client.message.AndaMessage;
import anda.travel.passenger.client.message.Header;
import anda.travel.passenger.client.message.body.HeartBeat;
import anda.travel.passenger.client.message.body.Login;
import anda.travel.passenger.client.message.body.RespPush;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.AppConfig;
import anda.travel.passenger.data.j.OrderRepository;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.event.SocketEvent;
import anda.travel.passenger.event.UserEvent;
import anda.travel.passenger.jpush.JPushHelper;
import anda.travel.passenger.service.socket.message.GetDriverLocationMessage;
import anda.travel.utils.DeviceUtils;
import anda.travel.utils.Logger;
import anda.travel.utils.NetworkUtils;
import anda.travel.utils.RxSchedulers;
import anda.travel.utils.SpHelper;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Socket长连接 Service
 */

public class SocketService extends Service {
    /**
     * Set in onCreate and cleared in onDestroy; isReady and getInstance read it, so it is non-null
     * only while the service is alive.
     */
    private static SocketService mInstance;
    /**
     * Static, so it outlives a single service instance; onCreate calls it each time the service is
     * created, until removeListener clears it.
     */
    private static ServiceReadyListener mListener;
    /**
     * Timer period in milliseconds: 1000 * 15 gives 15 seconds between checks.
     */
    public static final int INTERVAL = 1000 * 15;
    private static final String SOCKET_TYPE = "tcp";
    private static final String WS = "ws://";
    private static final String HTTP = "http://";
    /**
     * Host that connect joins to HTTP; connect reads it on every call, so setWebSocket must run
     * before the first connect.
     */
    private static String sHost = "";
    private String clientUuid;

    @Inject
    public UserRepository mUserRepository;
    @Inject
    OrderRepository mOrderRepository;
    @Inject
    SpHelper mSP;

    private ISocket mClient;
    private Handler handler = new Handler();

    /**
     * Token sent in the login message; case 1 of onSocketEvent compares a refreshed passenger
     * token with it to decide whether to reconnect.
     */
    private String token;

    public static void setWebSocket(String socketHost) {
        sHost = socketHost;
    }

    /**
     * 在使用前启动SocketService
     *
     * @param listener 当SocketService准备完成后的回调
     */
    public static void startService(Context context, ServiceReadyListener listener) {
        // The listener is stored before the check so that onCreate can still call it if the
        // service is not yet running.
        mListener = listener;
        // If the service already exists, onCreate will not run again for this start, so the
        // listener is called here instead.
        if (isReady() && mListener != null) {
            listener.onReady();
        }
        startService(context);
    }

    public static void removeListener() {
        mListener = null;
    }

    /**
     * 启动Socket Service
     */
    public static void startService(Context context) {
        Logger.i("SocketService 尝试开启！");
        // Starting a service that is already running does not create it again, so repeated calls
        // are harmless and onCreate runs once per lifetime.
        context.startService(new Intent(Intent.ACTION_MAIN).setClass(context, SocketService.class));
    }

    /**
     * 检查SocketService是否已启动，未启动则启动
     */
    public static void checkServiceWithStart(Context context) {
        if (isReady()) {
            return;
        }
        startService(context);
    }

    public static boolean isReady() {
        return mInstance != null;
    }

    public static SocketService getInstance() {
        if (!isReady()) {
            // Calling this before onCreate or after onDestroy throws instead of returning null.
            throw new RuntimeException("SocketService还没有初始化！");
        }
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.i("SocketService 已启动！");
        // Injected before the instance is published, so a listener called just below finds
        // mUserRepository and mSP set. Must also run before the first timerRun tick.
        Application.getAppComponent().inject(this);
        mInstance = SocketService.this;

        // Runs after mInstance is set, so a listener may call getInstance straight away.
        if (mListener != null) {
            mListener.onReady();
        }
        EventBus.getDefault().register(this);
        // The first check runs one INTERVAL after creation, not immediately.
        handler.postDelayed(timerRun, INTERVAL);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.i("SocketService 已销毁！");
        EventBus.getDefault().unregister(this);
        // Removing the pending tick before disconnect stops timerRun from reconnecting after the
        // service is gone.
        handler.removeCallbacks(timerRun);
        disconnect();
        mInstance = null;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    private Runnable timerRun = new Runnable() {
        @Override
        public void run() {
            // Clears any queued tick so that, together with the repost at the end, exactly one
            // timerRun stays pending.
            handler.removeCallbacks(timerRun);
            KLog.d("-----> 定时检测触发");
            if (mUserRepository.isLoggedIn()) {
                // With no client or a closed socket, a connect is tried only when the network is
                // available; otherwise the next tick tries again.
                if (mClient == null || !mClient.isSocketOpen()) {// 如果没有Socket客户端 去打开
                    if (NetworkUtils.isNetworkAvailable(SocketService.this)) {
                        connect();
                    }
                } else {
                    // An open socket is asked through timerOperation whether it is still usable:
                    // true sends a heartbeat, false tears the socket down and reconnects.
                    if (mClient.timerOperation()) {
                        sendHeartBeatMessage();
                    } else {
                        connect();
                    }
                }
            } else {// 登录了才能建立长连接
                // A logout is noticed here at most one INTERVAL later, and any client is closed.
                if (mClient != null) disconnect();
            }
            handler.postDelayed(timerRun, INTERVAL);
        }
    };

    /**
     * SocketService准备完成监听器
     */
    public interface ServiceReadyListener {
        void onReady();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(SocketEvent event) {
        // Event types other than 1, 2, 3 and 301 are ignored.
        switch (event.type) {
            case 1://建立或检查长连接
                if (mClient == null || !mClient.isSocketOpen()) {
                    connect();
                } else {
                    // With a socket already open, the passenger is refreshed through
                    // RxSchedulers.applySchedulers. The socket is rebuilt only if the returned
                    // token differs from the one used at login, and refresh errors are ignored.
                    mUserRepository.refreshPassenger().compose(RxSchedulers.applySchedulers())
                            .subscribe(passengerEntity -> {
                                        if (!passengerEntity.getToken().equals(token)) {//如果用户token变化了，则重新走登陆
                                            connect();
                                        }
                                    }
                                    , error -> {
                                    });
                }
                break;
            case 3://注销成功
                // Clears the saved token, uuid and phone for the current phone and the push alias,
                // then announces the logout with UserEvent(100) before closing the socket.
                RetrofitRequestTool.saveToken(mUserRepository.getPhone(), null);//清空用户Token
                RetrofitRequestTool.saveUuid(mUserRepository.getPhone(), null);//清空用户UUID
                RetrofitRequestTool.savePhone(mUserRepository.getPhone(),null);//清空用户手机号

                JPushHelper.setAlias(this, "");//清除alias

                EventBus.getDefault().post(new UserEvent(100));//发送用户事件
                disconnect();
                break;
            case 2://断开长连接
                disconnect();
                break;
            case 301://请求司机位置
                // A request needs an open socket, otherwise the event is dropped; obj1 must be the
                // driver uuid as a String, or the cast throws.
                if (mClient == null || !mClient.isSocketOpen()) return;
                reqDriverLocation((String) event.obj1);
                break;
        }
    }

    /**
     * 开启Socket连接
     */
    private void connect() {
        // Closing first keeps at most one client alive, and each connect builds a fresh client
        // from the current sHost.
        disconnect();
        Logger.i("执行connect～");
        // Failures are only logged, leaving mClient null or unconnected; the next timer tick sees
        // no open socket and tries again.
        try {
            mClient = ISocketFactory.createClient(this, HTTP + sHost, SOCKET_TYPE);
            mClient.connectSocket();
        } catch (Exception e) {
            KLog.e("启动长连接 出现异常！");
            e.printStackTrace();
        }
    }

    /**
     * 关闭Socket连接
     */
    private void disconnect() {
        Logger.i("执行disconnect～");
        try {
            if (mClient != null) mClient.closeSocket();
        } catch (Exception e) {
            KLog.e("断开长连接 出现异常！");
            e.printStackTrace();
        }
        // mClient is nulled even if closeSocket throws, so later checks treat the connection as
        // gone.
        mClient = null;
    }


    /**
     * 发送消息
     */
    private void sendJsonMessage(String message) {
        // If mClient is null, the resulting exception is caught and logged like any send failure,
        // so callers make no check of their own.
        try {
            mClient.sendMessage(message);
        } catch (Exception e) {
            KLog.e("发送消息失败！");
            e.printStackTrace();
        }
    }

    private void sendAndaMessage(AndaMessage message) {
        try {
            mClient.sendMessage(message);
        } catch (Exception e) {
            KLog.e("发送消息失败！");
            e.printStackTrace();
        }
    }

    /**
     * 发送登录消息
     */
    public void sendLoginMessage() {
        //登录
        Header header = getHeader(200);
        // The login body carries the current token plus device id, model, OS version and channel,
        // under service code 200.
        Login login = new Login(1,
                token,
                DeviceUtils.getDeviceId(),
                DeviceUtils.getModel(),
                DeviceUtils.getOsVersion(),
                DeviceUtils.getChannel(SocketService.this));
        sendAndaMessage(new AndaMessage(header, login));
    }

    private void reqDriverLocation(String driverUuid) {
        GetDriverLocationMessage message = new GetDriverLocationMessage(driverUuid);
        // Sent as a plain JSON string rather than as an AndaMessage, with clientUuid and the app
        // id set on the message itself.
        message.setClientUuid(clientUuid);
        message.setAppid(AppConfig.APP_ID);
        String jsonString = JSON.toJSONString(message);
        Logger.d("获取司机位置报文：" + jsonString);
        sendJsonMessage(jsonString);
    }

    /**
     * 发送心跳包
     */
    private void sendHeartBeatMessage() {
        // Heartbeats use service code 100 with a new HeartBeat body.
        Header header = getHeader(100);
        HeartBeat heartBeat = new HeartBeat();
        sendAndaMessage(new AndaMessage(header, heartBeat));
    }

    /**
     * 发送推送反馈报文
     */
    public void sendPushResponseMessage(String pushId) {
        //推送反馈
        Header header = getHeader(301);
        // Acknowledges a received push by its id, under service code 301.
        RespPush respPush = new RespPush(pushId);
        sendAndaMessage(new AndaMessage(header, respPush));
    }

    /**
     * 处理登录动作
     */
    public void dealwithLoginAction() {
        // Reloads token and clientUuid from preferences, so a login after a change of user sends
        // the current values rather than cached ones.
        token = RetrofitRequestTool.getToken(mSP);
        clientUuid = RetrofitRequestTool.getUuid(mSP);
        Logger.d("-----> 获取用户信息：\nclientUuid = " + clientUuid);
        sendLoginMessage();
    }

    public Header getHeader(int serviceCode) {
        // clientUuid is loaded lazily while it is empty, so messages built before
        // dealwithLoginAction still carry the stored uuid.
        if (TextUtils.isEmpty(clientUuid))
            clientUuid = RetrofitRequestTool.getUuid(mSP);
        return new Header(serviceCode, AppConfig.APP_ID, clientUuid);
    }
}
