package anda.travel.passenger.common;

import anda.travel.network.RequestError;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.utils.SpHelper;

import android.support.annotation.StringRes;
import android.text.TextUtils;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

/**
 * Presenter 基类: holds the subscriptions of one screen and the shared error handling.
 */
public class BasePresenter {

    @Inject
    public SpHelper mSP;

    protected CompositeSubscription mSubscriptions = new CompositeSubscription();

    /**
     * True until the first unSubscribe, so subscribe() can load only once per screen.
     */
    protected boolean mFirstSubscribe = true;

    public void subscribe() {
    }

    public void unSubscribe() {
        mFirstSubscribe = false;
        mSubscriptions.clear();
    }

    protected void showNetworkError(Throwable e, @StringRes int defaultMsg, IBaseView view) {
        if (view == null) return;
        String msg = errorMessage(e);
        if (msg != null) {
            view.toast(msg);
        } else {
            view.toast(defaultMsg);
        }
    }

    protected void showNetworkError(Throwable e, String defaultMsg, IBaseView view) {
        if (view == null) return;
        String msg = errorMessage(e);
        view.toast(msg != null ? msg : defaultMsg);
    }

    /**
     * The server's own message for a RequestError, else null.
     */
    private static String errorMessage(Throwable e) {
        if (e != null) e.printStackTrace();
        if (e instanceof RequestError && !TextUtils.isEmpty(((RequestError) e).getMsg())) {
            return ((RequestError) e).getMsg();
        }
        return null;
    }
}
