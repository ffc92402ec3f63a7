/*
 * Counts started activities through the activity lifecycle callbacks to tell when the app as a
 * whole enters and leaves the foreground. getInstance creates the single instance and registers it
 * with the application on the first call. onActivityStarted and onActivityStopped keep the count,
 * and listeners are told only when it goes from 0 to 1 or from 1 to 0.
 */
package anda.travel.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells listeners when the app's task comes to the foreground (its first activity started) and
 * goes to the background (its last activity stopped).
 */
public class AppSwitchMonitor implements Application.ActivityLifecycleCallbacks {
    private static AppSwitchMonitor sInstance;
    /**
     * Copy-on-write lets listeners be added while a notification loop is running.
     */
    private final List<SwitchListener> mListeners = new CopyOnWriteArrayList<>();
    /**
     * Started-but-not-stopped activities seen since registration; activities started earlier are
     * not counted.
     */
    private int mStarted;

    public interface SwitchListener {
        void onTaskSwitchToForeground();

        void onTaskSwitchToBackground();
    }

    private AppSwitchMonitor() {
    }

    /**
     * Synchronized so only one instance is created and registered; the application argument is
     * used only on the first call.
     */
    public static synchronized AppSwitchMonitor getInstance(Application application) {
        if (sInstance == null) {
            sInstance = new AppSwitchMonitor();
            application.registerActivityLifecycleCallbacks(sInstance);
        }
        return sInstance;
    }

    public void addListener(SwitchListener listener) {
        if (listener != null) mListeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment compares the old value, so only the step from 0 to 1 notifies foreground;
        // a second activity starting (1 to 2) does not.
        if (mStarted++ == 0) {
            for (SwitchListener l : mListeners) l.onTaskSwitchToForeground();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The >0 check keeps the count from going negative when a stop arrives for an activity
        // started before registration; only the step from 1 to 0 notifies background.
        if (mStarted > 0 && --mStarted == 0) {
            for (SwitchListener l : mListeners) l.onTaskSwitchToBackground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
