package anda.travel.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's live activities in the order they were created; the last one is the current one.
 */
public class BusManager {
    /**
     * Methods are synchronized on this single instance, so threads adding and reading share one
     * consistent list.
     */
    private static final BusManager INSTANCE = new BusManager();
    private final List<Activity> mActivities = new ArrayList<>();

    private BusManager() {
    }

    public static BusManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        // Removing first keeps each activity in the list once and moves a re-added one to the end,
        // where it becomes current.
        mActivities.remove(activity);
        mActivities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /** The activity added last and not yet removed, or null. */
    public synchronized Activity currentActivity() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }
}
