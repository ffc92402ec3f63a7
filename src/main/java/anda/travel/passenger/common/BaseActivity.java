/*
 * Base activity that forces portrait orientation, optionally starts the socket service, joins
 * EventBus and BusManager, injects its fields, registers a connectivity receiver and builds a
 * screenshot overlay in onCreate; onDestroy undoes each of these. While the activity is started,
 * the screenshot listener reports captures. An accepted capture is stored and, after 1.5 s, shown
 * in a top overlay with feedback, share and cancel actions; the overlay is removed after 5 s or
 * when any action runs. Socket and user events act only in the instance whose class matches
 * BusManager's current activity, so a dialog appears on top rather than in every stacked activity.
 * Connectivity broadcasts update an availability flag and log the network type through the
 * injected log repository.
 */
package anda.travel.passenger.common;

import anda.travel.base.PermissionActivity;
import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.R;
import anda.travel.passenger.api.ServerUrls;
import anda.travel.passenger.data.h.LogRecordRepository;
import anda.travel.passenger.event.SocketEvent;
import anda.travel.passenger.event.UserEvent;
import anda.travel.passenger.module.custom.feedback.FeedbackActivity;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.module.login.LoginActivity;
import anda.travel.passenger.service.socket.PushSystemMsg;
import anda.travel.passenger.service.socket.SocketService;
import anda.travel.passenger.util.user.LoginNavigator;
import anda.travel.passenger.util.user.UserManager;
import anda.travel.passenger.view.dialog.ConfirmDialog;
import anda.travel.passenger.view.dialog.ShareDialog;
import anda.travel.passenger.view.dialog.TwoButtonDialog;
import anda.travel.utils.ActivityManagerUtil;
import anda.travel.utils.BusManager;
import anda.travel.utils.NetworkUtils;
import anda.travel.utils.ScreenShotListenManager;
import anda.travel.utils.ScreenUtils;
import anda.travel.utils.SpHelper;
import anda.travel.utils.image.ImageUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.socks.library.KLog;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends PermissionActivity {

    /**
     * Returns the application-wide component, the same one onCreate uses to inject this activity.
     */
    public AppComponent getAppComponent() {
        return Application.getAppComponent();
    }

    /**
     * Set by injection in onCreate before the connectivity receiver is registered, so netConnect
     * and netDisconnect find it non-null.
     */
    @Inject
    public LogRecordRepository logRecordRepository;

    /**
     * Time of the previous isBtnBuffering call in milliseconds; it starts at 0, so the first call
     * is never treated as buffered.
     */
    private long mBtnClickStamp;

    /**
     * Last known connectivity state. It is false until the first broadcast, so the first available
     * broadcast also logs a connect.
     */
    private boolean isAvailable;

    /**
     * 网络变化的广播
     */
    private NetworkChangeReceive myReceiver;
    /**
     * 系统消息对话框
     */
    private ConfirmDialog confirmDialog;
    /**
     * Keeps repeated UserEvent type 100 posts from stacking relogin dialogs; it is cleared only
     * when a dialog button is pressed.
     */
    private boolean isShowing;
    /**
     * Injected preferences helper; the feedback action reads the request token from it to decide
     * whether the user must log in first.
     */
    @Inject
    SpHelper mSP;
    /**
     * Created in screenShot. It is started in onStart and stopped in onStop, so captures are
     * reported only while the activity is started.
     */
    public ScreenShotListenManager mShotListenManager;
    /**
     * 上次截屏回调时间
     */
    private long SCREEN_SHOT_TIME_TEMP;

    /**
     * The overlay view and its params are built once in screenShot and re-added for every accepted
     * capture; imagePath holds the latest capture for the overlay's actions.
     */
    private View contentView;
    private ImageView imgScreenShot;
    private String imagePath;
    private WindowManager.LayoutParams layoutParams;
    /**
     * Bound to the thread that constructs the activity; it sequences the delayed show and the
     * automatic dismiss.
     */
    Handler handler = new Handler();
    /**
     * Posted 5000 ms after the overlay is added; it is cancelled by dismissPop and onDestroy.
     */
    Runnable dismissRun = () -> dismissPop();
    /**
     * Loads the stored capture into the image with Glide, attaches the overlay to the window
     * manager, then schedules its removal.
     */
    Runnable showPopRun = new Runnable() {
        @Override
        public void run() {
            // Drops any other pending copy of this run, so only this one adds the view.
            handler.removeCallbacks(showPopRun);
            Glide.with(BaseActivity.this)
                    .load(imagePath)
                    .into(imgScreenShot);
            getWindowManager().addView(contentView, layoutParams);
            handler.postDelayed(dismissRun, 5000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The orientation is set only when it differs, so no change is requested when portrait is
        // already in effect.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Subclasses can override checkServiceOnCreate to return false and skip starting the
        // socket service.
        if (checkServiceOnCreate()) {
            SocketService.checkServiceWithStart(this);
        }
        EventBus.getDefault().register(this);
        BusManager.getInstance().addActivity(this);
        // Injection runs before registerReceiver, so logRecordRepository is set before any
        // connectivity callback uses it.
        Application.getAppComponent().inject(this);
        registerReceiver();
        screenShot();
    }

    /**
     * Builds the overlay and wires its three actions and the screenshot listener. Nothing is shown
     * until a capture arrives.
     */
    private void screenShot() {

        contentView = LayoutInflater.from(this).inflate(R.layout.layout_snackbar_feedback, null);
        // Full width and content height with a transparent format; the gravity and flags below pin
        // it to the top.
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, 0, 0, PixelFormat.TRANSPARENT);

        // API 26 and up require TYPE_APPLICATION_OVERLAY for app overlays; older releases use
        // TYPE_SYSTEM_ALERT. Both need the overlay permission checked in the listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // Not focusable and not touch-modal, so touches outside the overlay reach the screen
        // beneath it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.gravity = Gravity.TOP;
        imgScreenShot = (ImageView) contentView.findViewById(R.id.img_screen_shot);
        contentView.findViewById(R.id.tv_feedback).setOnClickListener(v -> {
            // An empty token means the user is not logged in, so it opens login and leaves the
            // overlay up. Otherwise it closes the overlay and opens feedback with the capture
            // path.
            if (TextUtils.isEmpty(RetrofitRequestTool.getToken(mSP))) {
                skipLogin();
            } else {
                dismissPop();
                FeedbackActivity.startWithScreenshot(this, imagePath);
            }
        });
        contentView.findViewById(R.id.tv_share).setOnClickListener(v -> {

            Bitmap shareBit;
            // With the barcode config flag on, the share_foot drawable is appended below the
            // capture scaled to screen size; otherwise the scaled capture is shared alone.
            if (getResources().getBoolean(R.bool.app_config_show_screen_shot_barcode)) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.share_foot);
                Bitmap sizeBmp = ImageUtils.loadBitmap(imagePath,ScreenUtils.getScreenWidth(this),ScreenUtils.getScreenHeight(this));
                shareBit = ImageUtils.addFooter(sizeBmp, bitmap);
            }else {
                shareBit = ImageUtils.loadBitmap(imagePath,ScreenUtils.getScreenWidth(this),ScreenUtils.getScreenHeight(this));
            }
            // Saves the composed bitmap under a timestamped name; the returned path is passed to
            // the share dialog.
            String imageUrl = ImageUtils.saveBitmap(shareBit, System.currentTimeMillis() + "_sreenshot");
            dismissPop();
            // The share URL comes from the user info, so without user info the login flow is
            // loaded from the config URL and nothing is shared.
            if (UserManager.getInstance().getUserInfo() == null) {
                LoginNavigator.getInstance().load(ServerUrls.getConfigUrl());
                return;
            }
            new ShareDialog(this).builder().setShareContent(false, getResources().getString(R.string.share_title), getResources().getString(R.string.share_content_order, "11"), UserManager.getInstance().getUserInfo().getShareUrl(), imageUrl).showDialog();

        });

        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissPop());

        mShotListenManager = ScreenShotListenManager.newInstance(this);
        // On API 23+ without overlay permission, it opens the system settings and drops this
        // capture. Otherwise it ignores captures within 5000 ms of the last accepted one and
        // schedules the overlay for the rest.
        mShotListenManager.setListener(imagePath -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(getApplicationContext())) {// 判断应用程序是否允许显示在其它所有应用程序之上。
                    // 申请授权。
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:"
                            + getPackageName()));      //注意就是"package:" 不要以为是学习AndroidManifest.xml文件的package
                    //有些是以 "package:" + context.getPackageName() 来获取目前的包名的
                    startActivity(intent);
                    return;// 直接return，等待用户授权
                }
            }
            // Example: a capture accepted at 10000 ms and another at 13000 ms gives 3000 < 5000,
            // so the second is ignored. One at 15000 ms is accepted and becomes the new reference
            // time.
            if ((System.currentTimeMillis() - SCREEN_SHOT_TIME_TEMP) <
                    5000) {
                return;
            }
            SCREEN_SHOT_TIME_TEMP = System.currentTimeMillis();

            this.imagePath = imagePath;
            showPop();
        });
    }

    /**
     * Restarts the 1500 ms delay, so several quick requests produce a single show.
     */
    private void showPop(){
        handler.removeCallbacks(showPopRun);
        handler.postDelayed(showPopRun, 1500);
    }

    /**
     * Cancels the pending automatic dismiss and detaches the overlay; each overlay action and
     * dismissRun call it.
     */
    private void dismissPop(){
        handler.removeCallbacks(dismissRun);
        if (contentView != null) {
            getWindowManager().removeView(contentView);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mShotListenManager != null) {
            // 开始监听截屏事件
            mShotListenManager.startListen();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mShotListenManager != null) {
            // 停止监听截屏事件
            mShotListenManager.stopListen();
        }
    }

    @Override
    protected void onDestroy() {
        ActivityManagerUtil.release(this);
        // Pending runs are cancelled before teardown, and the overlay is removed only if it has a
        // parent, so no callback touches the window after the activity is gone.
        handler.removeCallbacks(showPopRun);
        handler.removeCallbacks(dismissRun);
        if (contentView != null && contentView.getParent() != null) {
            getWindowManager().removeViewImmediate(contentView);
        }
        super.onDestroy();
        // Undoes the EventBus, BusManager and receiver registrations made in onCreate.
        EventBus.getDefault().unregister(this);
        BusManager.getInstance().removeActivity(this);
        unregisterReceiver();
    }

    /**
     * Type 901 carries a pushed system message in obj1. Every instance closes its open message
     * dialog, but only the instance matching the current activity's class shows a new one, and not
     * when the message is null or its pop-up flag is 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(SocketEvent event) {
        switch (event.type) {
            //服务器socket推送的消息
            case 901:
                if (confirmDialog != null && confirmDialog.isShowing()) confirmDialog.dismiss();
                if (BusManager.getInstance().currentActivity().getClass() == getClass()) {
                    //获取活动实例对象进行弹出确认对话框
                    PushSystemMsg msg = (PushSystemMsg) event.obj1;
                    if (msg == null || msg.getIsPopUps() == 2) {// 系统消息不需要弹窗
                        return;
                    }
                    confirmDialog = new ConfirmDialog(this, msg.getTypeStr(), msg.getContent(), getString(R.string.continue_know));
                    confirmDialog.setConfirmListener(d -> d.dismiss());
                    confirmDialog.show();
                }
                break;
        }
    }

    /**
     * Type 100 asks the user to log in again. Cancel returns to MainActivity and confirm opens
     * LoginActivity; both clear isShowing so a later event can show the dialog again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        switch (event.type) {
            case 100:
                // 重复弹出
                if (isShowing) return;
                if (BusManager.getInstance().currentActivity().getClass() == getClass()) {
                    isShowing = true;
                    String title = "重新登录";
                    String message = "登录状态失效，请重新登录";
                    TwoButtonDialog logoutDialog = new TwoButtonDialog(this, title, message, getString(R.string.cancel), "重新登录");
                    logoutDialog.setCancelListener(dialog -> {
                        isShowing = false;
                        dialog.dismiss();
                        MainActivity.start(this);
                    }).setConfirmListener(dialog -> {
                        isShowing = false;
                        dialog.dismiss();
                        LoginActivity.start(this);
                    });
                    logoutDialog.show();
                }
                break;
        }
    }

    /**
     * 按钮多点击防护(400ms内)
     *
     * @return 是否是微小时间内按下
     */
    public boolean isBtnBuffering() {
        // Compares with the previous call's stamp, then records now, even when buffered. Calls at
        // t, t+300 and t+800 ms return false, true, false.
        boolean isBuffering = Math.abs(System.currentTimeMillis() - mBtnClickStamp) <= 400;
        mBtnClickStamp = System.currentTimeMillis();
        return isBuffering;
    }

    /**
     * 跳转登录
     */
    public void skipLogin() {
        LoginActivity.start(this);
    }

    public boolean isActive() {
        return false;
    }

    /**
     * 判断app是否自动启动service
     *
     * @return false，不启动，true 启动
     */
    protected boolean checkServiceOnCreate() {
        return true;
    }

    /**
     * Logs the network type as a string; the receiver calls it only when availability changes from
     * false to true.
     */
    public void netConnect() {
        logRecordRepository.addLog(NetworkUtils.getNetworkType(this)+"");
    }

    /**
     * Logs the network type on every unavailable broadcast, including repeats.
     */
    public void netDisconnect() {
        logRecordRepository.addLog(NetworkUtils.getNetworkType(this)+"");
    }

    public boolean isNetworkAvailable() {
        return isAvailable;
    }

    /**
     * CONNECTIVITY_ACTION is a sticky broadcast, so the receiver normally fires right after
     * registration with the current state.
     */
    private void registerReceiver() {
        //创建IntentFilter
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        //创建广播接收者对象
        myReceiver = new NetworkChangeReceive();
        //注册receiver
        registerReceiver(myReceiver, filter);
    }

    private void unregisterReceiver() {
        unregisterReceiver(myReceiver);
    }

    class NetworkChangeReceive extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            //得到网络连接信息
            ConnectivityManager manager =
                    (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            // An available network logs a connect only on a change from false to true. Any other
            // state, including no active network, logs a disconnect every time and clears the
            // flag.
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
