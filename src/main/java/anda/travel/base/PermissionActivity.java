/*
 * Base activity that sets up an Iconics inflater factory and status-bar colouring before its own
 * onCreate, and offers a shared loading overlay, toasts, fragment helpers and a runtime-permission
 * flow. requestPermission gathers the permissions not yet granted; if none are missing it runs the
 * success action at once, otherwise it stores the action, failure action and description and asks
 * the system, optionally after a rationale dialog. onRequestPermissionsResult runs the stored
 * action on a full grant, or offers the app settings screen; on return from settings
 * onActivityResult rechecks the stored list and calls the success action or
 * onRequestPermissionFailed. clearPermissionCallback resets that shared state on several of these
 * exits.
 */
package anda.travel.base;

import anda.travel.utils.StatusBarHelper;
import anda.travel.utils.StatusBarUtil;
import anda.travel.utils.ToastUtils;
import anda.travel.utils.Logger;
import anda.travel.view.dialog.BaseDialog;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.LayoutInflaterCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.mikepenz.iconics.context.IconicsLayoutInflater;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

public abstract class PermissionActivity extends AppCompatActivity {

    /**
     * Request code passed to ActivityCompat.requestPermissions; onRequestPermissionsResult ignores
     * results carrying any other code.
     */
    private static final int MY_PERMISSIONS_REQUEST = 0X3E9;
    private static final String PACKAGE_URL_SCHEME = "package:";
    /**
     * Request code for the settings screen opened by startAppSettings; onActivityResult matches it
     * to recheck permissions.
     */
    private static final int REQUEST_CODE_REQUEST_SETTING = 1027;

    /**
     * Permissions found ungranted by the latest requestPermission call; null when all were granted
     * or the state was cleared, and reread in onActivityResult.
     */
    private List<String> needPermissions = null;

    /**
     * The success action, failure action and description persist between the system request and
     * its result callbacks.
     */
    private Action0 mPermissionAction;
    private Action1<String[]> mPermissionFailureAction;
    private String mPermissionDescription;

    /**
     * Found lazily by id in showLoadingView, so the activity layout must contain loading_view and
     * ll_loading_view for the overlay to work.
     */
    private AVLoadingIndicatorView mLoadingView = null;
    private LinearLayout mLlLoadingView;
    private AppOpsManager appOpsManager;

    /**
     * Both are read only in onCreate, so a subclass must call setTabColor or setSetToolbar before
     * calling super.onCreate for them to have any effect.
     */
    private int tabColor = R.color.tab_color;
    private boolean isSetToolbar = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the Iconics factory is in place before any inflation;
        // passing the AppCompat delegate lets it keep AppCompat's own view creation.
        LayoutInflaterCompat.setFactory(getLayoutInflater(), new IconicsLayoutInflater(getDelegate()));
        // On API 19 and up the status bar is made translucent and a tint view coloured tabColor is
        // drawn behind it, then StatusBarUtil applies its style and toolbar_color.
        if (isSetToolbar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //设置共同沉浸式样式
            setTranslucentStatus(true);
            StatusBarHelper tintManager = new StatusBarHelper(this);
            tintManager.setTintEnabled(true);
            //设置沉浸式状态栏颜色
            tintManager.setTintResource(tabColor);
            StatusBarUtil.setStatusBarStyle(this, true);
            StatusBarUtil.setColor(this,getResources().getColor(R.color.toolbar_color), 1.0F);
        }
        // Only on API 21 and 22: the window draws the status bar background itself in
        // toolbar_color; from API 23 this block is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            Window window = getWindow();
            //由窗口绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(getResources().getColor(R.color.toolbar_color));
        }

        // Called last, after all window flags and the inflater factory have been set.
        super.onCreate(savedInstanceState);
    }

    /**
     * 设置顶部tab背景颜色
     */
    public void setTabColor(int tabColor) {
        this.tabColor = tabColor;
    }

    /**
     * 是否需要设置沉浸顶部
     */
    public void setSetToolbar(boolean setToolbar) {
        isSetToolbar = setToolbar;
    }

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    public void toast(int resId) {
        ToastUtils.getInstance().show(resId);
    }

    public void toast(String msg) {
        ToastUtils.getInstance().show(msg);
    }

    /**
     * 显示加载动画
     */
    public void showLoadingView(boolean loadingText) {
        // Views are cached after the first successful lookup; when loading_view is absent it logs
        // and returns, and when it is present ll_loading_view is assumed present as well.
        if (mLoadingView == null) {
            mLoadingView = (AVLoadingIndicatorView) findViewById(R.id.loading_view);
        }
        if (mLlLoadingView == null) {
            mLlLoadingView = (LinearLayout) findViewById(R.id.ll_loading_view);
        }
        if (mLoadingView == null) {
            Logger.e("dev-->", "LibBaseActivity#showLoadingView(): LoadingView 不存在");
            return;
        }
        mLlLoadingView.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.VISIBLE);
        mLoadingView.show();
    }

    /**
     * 隐藏加载动画
     */
    public void hideLoadingView() {
        // Does nothing until showLoadingView has found the views.
        if (mLoadingView != null) {
            mLlLoadingView.setVisibility(View.GONE);
            mLoadingView.hide();
        }
    }
    /**
     * 是否显示加载动画
     */
    public boolean isLoadingViewShow() {
        // True only when the views were found and the indicator is currently visible.
        return mLoadingView != null && mLoadingView.getVisibility() == View.VISIBLE;
    }

    /**
     * Resolves the string resource and delegates to the String overload, so no failure action is
     * set.
     */
    public void requestPermission(String[] permissionStr, Action0  action, @StringRes int permissionDescription) {
        requestPermission(permissionStr, action, getResources().getString(permissionDescription));
    }

    /**
     * add places the fragment alongside any already in the container, while replaceFragment
     * removes those first; both commit asynchronously.
     */
    protected void addFragment(@IdRes int resId, Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(resId, fragment);
        transaction.commit();
    }

    protected void replaceFragment(@IdRes int resId, Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(resId, fragment);
        transaction.commit();
    }

    public void requestPermission(String[] permissionStr, Action0  action, String permissionDescription) {
        requestPermission(permissionStr, action, permissionDescription, null);
    }

    public void requestPermission(String[] permissionStr, Action0  action, String permissionDescription, Action1<String[]> permissionFailureAction) {
        // The failure action is stored and needPermissions reset before checking, so nothing from
        // an earlier request carries over.
        mPermissionFailureAction = permissionFailureAction;
        needPermissions = null;
        // For example, asking for camera and location with camera already granted leaves
        // needPermissions holding only location.
        for (String permission : permissionStr) {
            if (ContextCompat.checkSelfPermission(PermissionActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
                if (needPermissions == null)
                    needPermissions = new ArrayList<>();
                needPermissions.add(permission);
            }
        }

        // When nothing is missing, the action runs synchronously, no dialog appears, and the
        // stored state is cleared.
        if (needPermissions == null) {
            //权限都已经有了，那么直接调用事件成功的接口，否则再检测权限
            action.call();

            clearPermissionCallback();
        } else {
            // The rationale dialog is shown if any missing permission reports
            // shouldShowRequestPermissionRationale, which is true after an earlier denial without
            // "don't ask again".
            boolean shouldShow = false;
            for (String s : needPermissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, s)) {
                    shouldShow = true;
                    break;
                }
            }

            // Stored so the result callbacks, which arrive later, can run the action and reuse the
            // description.
            mPermissionAction = action;

            mPermissionDescription = permissionDescription;

            // With a rationale, the system request is made only once the user confirms the dialog.
            if (shouldShow) {
                BaseDialog dialog = new BaseDialog(this, BaseDialog.DialogType.NORMAL_TYPE);
                dialog.setTitle("权限申请")
                        .setMessage(permissionDescription)
                        .setConfirmListener((dialog2) -> {
                            ActivityCompat.requestPermissions(PermissionActivity.this, needPermissions.toArray(new String[0]), MY_PERMISSIONS_REQUEST);
                            dialog2.dismiss();
                        })
                        .show();
            } else
                ActivityCompat.requestPermissions(PermissionActivity.this, needPermissions.toArray(new String[needPermissions.size()]), MY_PERMISSIONS_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A single denied entry fails the whole request. An empty grantResults array counts as
        // failure.
        if (requestCode == MY_PERMISSIONS_REQUEST) {
            boolean permission = grantResults.length > 0;
            for (int i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    permission = false;
                }
            }

            // On success the stored callbacks are not cleared here; the next requestPermission
            // call resets them.
            if (permission) {
                //此时是权限申请成功
                if (mPermissionAction != null) {
                    mPermissionAction.call();
                }
            } else {
                //此时是权限申请被拒绝
                BaseDialog dialog = new BaseDialog(this, BaseDialog.DialogType.ERROR_TYPE);
                dialog.setTitle("权限申请失败")
                        .setMessage(mPermissionDescription +"\n" + "是否前往设置？")
                        .setCancelText("取消")
                        .setConfirmText("确认")
                        .setConfirmListener((dialog2) -> {
                            // The outcome of the settings screen comes back through
                            // onActivityResult with REQUEST_CODE_REQUEST_SETTING.
                            startAppSettings();
                            dialog2.dismiss();
                        })
                        .setCancelListener((dialog2) -> {
                            dialog2.dismiss();
                            clearPermissionCallback();
                        })
                        .show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For example, if camera and location were needed and the user enabled only camera in
        // settings, tempDataList holds location and the failure path runs; if needPermissions was
        // cleared, the list is empty and the success branch runs with whatever action is stored.
        if (requestCode == REQUEST_CODE_REQUEST_SETTING) {
            List<String> tempDataList = new ArrayList<>();
            if (this.needPermissions != null) {
                for (String s : this.needPermissions) {
                    if (ContextCompat.checkSelfPermission(this, s) == PackageManager.PERMISSION_DENIED) {
                        tempDataList.add(s);
                    }
                }
            }
            if (tempDataList.size() > 0) {
                //此时是权限申请失败
                onRequestPermissionFailed(tempDataList.toArray(new String[tempDataList.size()]));
            } else {
                //此时是权限申请成功
                if (mPermissionAction != null) {
                    mPermissionAction.call();
                }

                clearPermissionCallback();
            }
        }
    }

    /**
     * Overridable hook; the stored state is cleared only when a failure action exists, otherwise
     * it stays until the next requestPermission.
     */
    protected void onRequestPermissionFailed(String[] permission) {
        if (mPermissionFailureAction != null) {
            mPermissionFailureAction.call(permission);

            clearPermissionCallback();
        }
    }

    /**
     * Opens this app's details page in system settings via a package: URI, expecting a result.
     */
    private void startAppSettings() {
        //权限申请失败，需要进入设置页面，让用户手动开启权限
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + getPackageName()));
        startActivityForResult(intent, REQUEST_CODE_REQUEST_SETTING);
    }

    /**
     * Resets all four pieces of state shared by the permission flow.
     */
    private void clearPermissionCallback() {
        mPermissionAction = null;
        mPermissionFailureAction = null;
        mPermissionDescription = null;
        needPermissions = null;
    }
}
