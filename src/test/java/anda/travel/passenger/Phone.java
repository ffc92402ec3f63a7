package anda.travel.passenger;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.function.BooleanSupplier;

import anda.travel.passenger.api.ServerUrls;
import anda.travel.passenger.service.socket.SocketService;
import standin.server.StandinServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's part while the app runs under Robolectric here: the stand-in server on this
 * machine, trust in its certificate and host name, granted permissions, and a main looper that
 * runs. The app's own classes do the rest.
 */
public final class Phone {
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_CONTACTS, Manifest.permission.CAMERA};
    /**
     * In launch order; top relies on it.
     */
    private static final List<Activity> open = new ArrayList<>();
    private static final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * One controller per service class, reused by later starts.
     */
    private static final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();

    private Phone() {
    }

    public static void boot() throws Exception {
        // The app's host settings name the stand-in's default ports; a run on other ports
        // (standin.https.port, standin.push.port) points the settings there.
        ServerUrls.setHost(StandinServer.hostSetting());
        // Both settings are made before StandinServer starts.
        SocketService.setWebSocket(StandinServer.pushSetting());
        StandinServer.start();
        StandinServer.trustForThisJvm();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions(PERMISSIONS);
        // Forgets an earlier boot's screens without closing them; only shutdown closes them.
        open.clear();
        controllers.clear();
    }

    /**
     * The phone for each test of a class, {@code @Rule public final Phone.Running phone = new Phone.Running();}:
     * it boots before the test and closes what the test opened after it.
     */
    public static final class Running extends ExternalResource {
        @Override
        protected void before() throws Exception {
            boot();
        }

        @Override
        protected void after() {
            shutdown();
        }
    }

    /**
     * Closes what the test opened, each screen from the state it is in (a test may have stopped
     * one that another covered), so that nothing of it hears the next test's events, and frees the
     * stand-in's drivers from the test's open orders.
     */
    private static void shutdown() {
        for (ActivityController<?> c : controllers) {
            // Lifecycle steps must go in order: RESUMED gets pause, stop, destroy; STARTED or
            // PAUSED gets stop, destroy; STOPPED only destroy.
            Stage stage = ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(c.get());
            if (stage == Stage.DESTROYED) continue;
            if (stage == Stage.RESUMED) c.pause();
            if (stage != Stage.STOPPED) c.stop();
            c.destroy();
        }
        controllers.clear();
        open.clear();
        for (ServiceController<? extends Service> s : services.values()) {
            try {
                s.destroy();
            } catch (RuntimeException ignored) {
                // already gone
            }
        }
        services.clear();
        StandinServer.state().cancelOpenOrders();
    }

    /** Runs the main looper until the condition holds or the time is up. */
    public static boolean runUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            // idle runs the tasks due now; run is the one that moves the looper clock on.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            // The condition is checked after each pass, so even millis 0 gives one idle and one
            // check.
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a timeout would.
                return false;
            }
        }
    }

    /** Lets the main looper run for a while, with the clock moving on. */
    public static void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Each pass moves the looper clock 100 ms while about 20 ms of real time pass, so
            // run(1000) moves it up to about 5 s.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup takes the screen through create, start and resume and makes it visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        T activity = controller.get();
        open.add(activity);
        return activity;
    }

    /**
     * Starts each activity that the app asked for, as the system would, until none is asked
     * for within the time; returns the one on top that is not finishing.
     */
    @SuppressWarnings("unchecked")
    public static Activity follow(long millis) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        while (true) {
            Intent[] next = new Intent[1];
            // A one-element array carries the intent out of the lambda. The wait restarts after
            // each launch, so a chain of screens may take longer than millis in all.
            runUntil(() -> (next[0] = nextStarted(app)) != null, millis);
            if (next[0] == null) return top();
            try {
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
                launch(type, next[0]);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs each service that the app started, as the system would. */
    @SuppressWarnings("unchecked")
    private static void startServices(ShadowApplication app) {
        Intent intent;
        while ((intent = app.getNextStartedService()) != null) {
            // Intents without a component are skipped, as only a named class can be built.
            if (intent.getComponent() == null) continue;
            try {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                ServiceController<? extends Service> service = services.get(type);
                if (service == null) {
                    // A service is created only on its first start; later starts just deliver the
                    // command, as for a running service.
                    service = Robolectric.buildService(type, intent).create();
                    services.put(type, service);
                }
                // Flags 0 and start id 1 on every start.
                service.withIntent(intent).startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static Intent nextStarted(ShadowApplication app) {
        // Services are started on every poll, before looking for screens.
        startServices(app);
        for (Activity a : open) {
            Intent i = shadowOf(a).getNextStartedActivity();
            // Starts from open screens come first, then those from the application context.
            if (i != null && i.getComponent() != null) return i;
        }
        Intent i = app.getNextStartedActivity();
        return i != null && i.getComponent() != null ? i : null;
    }

    public static Activity top() {
        for (int i = open.size() - 1; i >= 0; i--) {
            // The newest screen not finishing; null when every one is finishing or none is open.
            if (!open.get(i).isFinishing()) return open.get(i);
        }
        return null;
    }

    /** The texts that the activity shows. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts shown under this view (a screen's, a dialog's or an overlay's). */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden or gone view hides its whole subtree, children included.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only non-empty texts; an edit field gives its typed text, not its hint.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
