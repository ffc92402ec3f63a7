package anda.travel.passenger.module.home;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import anda.travel.passenger.Phone;
import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.module.guide.GuideActivity;
import anda.travel.passenger.module.launch.LaunchActivity;
import anda.travel.passenger.module.login.LoginSteps;

/** Steps on the home screen shared by the home, order and detail tests. */
public final class HomeSteps {
    private HomeSteps() {
    }

    /** Logs in, starts the app and returns the home screen with the special-car panel ready. */
    public static MainActivity home(String phone) {
        LoginSteps.loginAs(phone);
        Phone.launch(LaunchActivity.class);
        Activity home = throughGuide(Phone.follow(3000));
        if (!(home instanceof MainActivity)) throw new AssertionError("not home: " + home);
        Phone.runUntil(() -> home.findViewById(R.id.tv_home_origin_address) != null
                && ((android.widget.TextView) home.findViewById(R.id.tv_home_origin_address)).length() > 0, 5000);
        return (MainActivity) home;
    }

    /** On the guide, a person swipes to its last page and taps start; returns the screen after it. */
    public static Activity throughGuide(Activity activity) {
        if (!(activity instanceof GuideActivity)) return activity;
        ViewPager pager = activity.findViewById(R.id.vp_guide);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        activity.findViewById(R.id.tv_guide_btn).performClick();
        return Phone.follow(3000);
    }

    /** Picks the destination on the address screen by typing its name, and comes back home. */
    public static void chooseDestination(MainActivity home, String place) {
        home.findViewById(R.id.tv_home_dest_address).performClick();
        Activity select = Phone.follow(2000);
        away(home);
        ((EditText) select.findViewById(R.id.et_select_address_input)).setText(place);
        RecyclerView list = select.findViewById(R.id.rv_address_list);
        Phone.runUntil(() -> list.getChildCount() > 0, 5000);
        list.getChildAt(0).performClick();
        Phone.runUntil(select::isFinishing, 3000);
        back(home);
        Phone.runUntil(() -> home.findViewById(R.id.rl_confirm_lay).isShown()
                && Phone.texts(home).stream().anyMatch(t -> t.startsWith("约")), 5000);
    }

    /** Taps "call" on the confirm panel; returns the uuid of the order the app now waits for. */
    public static String call(MainActivity home) {
        home.findViewById(R.id.tv_confirm_call_taxi).performClick();
        Phone.runUntil(() -> home.findViewById(R.id.rl_waiting_lay).isShown(), 5000);
        return Application.getAppComponent().homeUIManager().getOrderUuid();
    }

    /** The texts of the dialogs showing now. */
    public static List<String> dialogTexts() {
        List<String> out = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) collect(dialog.getWindow().getDecorView(), out);
        }
        return out;
    }

    private static void collect(android.view.View view, List<String> out) {
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).length() > 0) {
            out.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** The system stops a screen that another one covers ... */
    public static void away(Activity activity) {
        Instrumentation i = InstrumentationRegistry.getInstrumentation();
        i.callActivityOnPause(activity);
        i.callActivityOnStop(activity);
    }

    /** ... and starts it again when the cover closes. */
    public static void back(Activity activity) {
        Instrumentation i = InstrumentationRegistry.getInstrumentation();
        i.callActivityOnRestart(activity);
        i.callActivityOnStart(activity);
        i.callActivityOnResume(activity);
    }
}
