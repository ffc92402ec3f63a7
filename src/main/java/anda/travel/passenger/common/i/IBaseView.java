/*
 * Defines the view contract that presenters call: show or hide a loading indicator, check
 * isActive, redirect to login, and show toasts from a string resource or raw text.
 */
package anda.travel.passenger.common.i;

import android.support.annotation.StringRes;

/**
 * View 基类
 */

public interface IBaseView<T> {

    void showLoadingView(boolean animate);

    void hideLoadingView();

    boolean isActive();

    void skipLogin();

    void toast(@StringRes int msg);

    void toast(String msg);
}
