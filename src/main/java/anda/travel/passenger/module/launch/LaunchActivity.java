/*
 * Runs the splash screen. onCreate starts a config load for LoginNavigator and the open-city
 * download, then checks the FIRST_INSTALL flag. If the flag is false, the protocol screen opens
 * and this activity finishes. Otherwise run() asks for permissions, and a grant starts the chain:
 * socket service, a one-second timer, then locating and leaving for the guide or main screen.
 * Every Rx job goes into one CompositeSubscription, which onDestroy cancels, so work still pending
 * when the activity finishes is dropped.
 */
package anda.travel.passenger.module.launch;

import anda.travel.passenger.R;
import anda.travel.passenger.api.ServerUrls;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.data.entity.OpenListEntity;
import anda.travel.passenger.data.entity.UserLocationEntity;
import anda.travel.passenger.data.location.LocationManager;
import anda.travel.passenger.data.repository.RepositoryProxy;
import anda.travel.passenger.manager.BusinessManager;
import anda.travel.passenger.module.guide.GuideActivity;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.module.login.protocol.ProtocolActivity;
import anda.travel.passenger.service.socket.SocketService;
import anda.travel.passenger.util.user.LoginNavigator;
import anda.travel.utils.RxSchedulers;
import anda.travel.utils.SpHelper;
import anda.travel.view.dialog.BaseDialog;

import android.Manifest.permission;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Splash screen: loads the open-city list, sends first-time users to the protocol screen,
 * otherwise asks for permissions, starts the socket service and moves on to the guide on the
 * first open, else to the main screen.
 */
public class LaunchActivity extends BaseActivity implements Runnable {
  /**
   * Preference key read in navigateToMain with a default of true, so a missing value sends the
   * user to the guide screen.
   */
  public static final String FIRST_OPEN_APP = "LaunchActivity#FIRST_OPEN_APP";
  @Inject SpHelper sp;
  @Inject RepositoryProxy launchRepository;
  @Inject BusinessManager cityManager;
  @Inject LocationManager locationRepository;
  @BindView(R.id.launch_bg) ImageView mLaunchBg;
  /**
   * Collects the list load, timer, locate and city lookups so that onDestroy can cancel them
   * together. In RxJava 1, a subscription added after unsubscribe() is cancelled at once.
   */
  protected CompositeSubscription subscriptions = new CompositeSubscription();

  @Override protected void onCreate(Bundle savedInstanceState) {
    setSetToolbar(false);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_launch);
    ButterKnife.bind(this);
    // Injection has to come before loadOpenList and the sp read below, because both use injected
    // fields.
    Application.getAppComponent().inject(this);
    LoginNavigator.getInstance().load(ServerUrls.getConfigUrl());//启动初始化下登录导航
    loadOpenList();//加载开通城市
    // A false value sends the user to the protocol screen and finishes, even though loadOpenList
    // has already subscribed. That finish leads to onDestroy, which cancels the load.
    boolean isFirst = sp.getBoolean("FIRST_INSTALL");
    if (!isFirst) {
      ProtocolActivity.start(this);
      finish();
    } else {
      run();
    }
  }

  @Override public void run() {
    // The socket service starts only from the granted callback. A refusal that still stands after
    // the app's settings ends in onRequestPermissionFailed, which offers to exit.
    requestPermission(new String[] {
        permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION,
        permission.ACCESS_LOCATION_EXTRA_COMMANDS, permission.READ_PHONE_STATE,
        permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE
    }, this::startSocket, R.string.base_permission_needed);
  }

  @Override protected boolean checkServiceOnCreate() {
    return false;
  }

  /**
   * Saves the downloaded list on the main thread and only logs a failure. cityManager.init() runs
   * straight after subscribing and does not wait for the list.
   */
  private void loadOpenList() {
    Subscription subscription =
        launchRepository.loadOpenLists().observeOn(RxSchedulers.mainThread()).subscribe(openList -> {
          saveOpenList(openList);
        }, KLog::e);
    subscriptions.add(subscription);
    cityManager.init();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Cancels every pending job in the composite, including the locate and city lookups started
    // just before finish() in navigateToMain.
    subscriptions.unsubscribe();
    SocketService.removeListener();
  }

  /**
   * 保存开通城市
   * @param openList  开通城市列表
   */
  private void saveOpenList(ArrayList<OpenListEntity> openList) {
    // Only the first entry with isDefault == 1 is looked at, because the loop breaks there whether
    // or not it qualifies. For example, with [A(isDefault 0), B(isDefault 1, lat 0)], B stops the
    // loop and its zero latitude means LAST_LOCTION_INFO is not written.
    if (openList != null && openList.size() > 0) {
      for (OpenListEntity entity : openList) {
        if (entity != null && entity.getIsDefault() == 1) {
          if (entity.getLat() != 0 && entity.getLng() != 0 && entity.getAdcode() != null) {
            UserLocationEntity location = new UserLocationEntity();
            location.setAdCode(entity.getAdcode());
            location.setLat(entity.getLat());
            location.setLng(entity.getLng());
            // Stores the JSON of the open-list entity itself under this key.
            sp.putString("LAST_LOCTION_INFO", JSON.toJSONString(entity));
          }
          break;
        }
      }
    }
    // The whole list is written under "openList" on every call, including an empty one.
    sp.putString("openList", JSON.toJSONString(openList));
  }

  /**
   * 启动socket
   */
  private void startSocket() {
    // scheduleNavigation is handed to the service as its callback, so navigation begins only when
    // SocketService calls it.
    SocketService.startService(getApplicationContext(), this::scheduleNavigation);
  }

  /**
   * 延时1秒后进入主界面
   */
  private void scheduleNavigation() {
    // Waits 1000 ms, then calls navigateToMain on the main thread. The timer's single 0L value is
    // passed along and ignored.
    Subscription subscription = Observable.timer(1000L,
        TimeUnit.MILLISECONDS).observeOn(RxSchedulers.mainThread()).subscribe(s -> {
      navigateToMain(s);
    }, Throwable::printStackTrace);

    subscriptions.add(subscription);
  }

  /**
   * 获取定位，跳转到主界面
   *
   * @param ignore ignore
   */
  private void navigateToMain(Long ignore) {
    // The locate request is only started here. The next screen opens and finish() runs at once,
    // without waiting for a location.
    Subscription subscription = locationRepository.locate()
        .observeOn(RxSchedulers.mainThread())
        .subscribe(locationInfo -> {
          loadCity(locationInfo);
        }, Throwable::printStackTrace);
    subscriptions.add(subscription);
    if (sp.getBoolean(FIRST_OPEN_APP, true)) GuideActivity.start(this); else MainActivity.start(this);
    finish();
  }

  /**
   * 获取当前城市
   * @param locationInfo  定位信息
   */
  private void loadCity(AMapLocation locationInfo) {
    Subscription subscription =
        cityManager.getBusinesses(locationInfo.getAdCode()).observeOn(RxSchedulers.mainThread()).subscribe(cities -> {
          saveCities((List) cities);
        }, Throwable::printStackTrace);
    subscriptions.add(subscription);
  }

  /**
   * 保存城市列表
   * @param cities  城市信息
   */
  private void saveCities(List cities) {
    cityManager.save(cities);
  }

  /**
   * Runs after the base handling and shows an error dialog whose only button dismisses it and
   * finishes the activity.
   */
  @Override protected void onRequestPermissionFailed(String[] permissions) {
    super.onRequestPermissionFailed(permissions);
    new BaseDialog(this, BaseDialog.DialogType.ERROR_TYPE).setMessage("获取权限失败，退出应用？")
        .setPositiveText("确定")
        .setPositiveListener(dialog -> {
          dialog.dismiss();
          finish();
        })
        .show();
  }
}
