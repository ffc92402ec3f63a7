package anda.travel.base;

import anda.travel.utils.ToastUtils;

import android.app.Application;

import org.litepal.LitePalApplication;

/**
 * Application base: sets up LitePal's database context and the toasts' context.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Both need the application context before any screen uses the database or shows a toast.
        LitePalApplication.initialize(this);
        ToastUtils.init(this);
    }
}
