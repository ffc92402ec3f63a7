/*
 * Base fragment that hands loading-indicator and permission calls to its host activity, which is
 * expected to be a PermissionActivity, and shows toasts through the shared ToastUtils. Its view is
 * whatever a subclass stores in mView.
 */
package anda.travel.base;

import anda.travel.utils.ToastUtils;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.VisibleForTesting;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import rx.functions.Action0;
import rx.functions.Action1;

public class BaseFragment2 extends Fragment {
    protected View mView;

    /**
     * Returns mView unchanged, so a subclass must set mView before this runs; if it stays null,
     * the fragment has no UI.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return mView;
    }

    /**
     * Reports mView too, keeping getView consistent with what onCreateView returned.
     */
    @VisibleForTesting
    @Override
    public View getView() {
        return mView;
    }

    /**
     * 显示加载动画
     */
    public void showLoadingView(boolean loadingText) {
        // Skipped while the fragment is not attached to an activity.
        if (!isAdded()) return;

        if (getActivity() instanceof PermissionActivity) {
            ((PermissionActivity) getActivity()).showLoadingView(loadingText);
        }
    }

    /**
     * 隐藏加载动画
     */
    public void hideLoadingView() {
        if (getActivity() instanceof PermissionActivity) {
            ((PermissionActivity) getActivity()).hideLoadingView();
        }
    }

    public void toast(String msg) {
        ToastUtils.getInstance().show(msg);
    }
    public void toast(@StringRes int resId) {
        ToastUtils.getInstance().show(resId);
    }

    /**
     * Both overloads cast the host to PermissionActivity, so they require that host; the
     * three-argument form leaves the failure action null.
     */
    public void requestPermission(String[] permissionStr, Action0  action, String permissionDescription) {
        ((PermissionActivity) getActivity()).requestPermission(permissionStr, action, permissionDescription);
    }

    public void requestPermission(String[] permissionStr, Action0  action, String permissionDescription, Action1<String[]> permissionFailureAction) {
        ((PermissionActivity) getActivity()).requestPermission(permissionStr, action, permissionDescription, permissionFailureAction);
    }
}
