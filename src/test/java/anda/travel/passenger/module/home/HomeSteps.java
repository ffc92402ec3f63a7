package anda.travel.passenger.module.home;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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
import anda.travel.passenger.module.wallet.WalletActivity;

/**
 * Steps a person takes from the home screen, shared by the job tests: the home screen and its
 * business tabs, the menu's wallet, tapping what a screen or dialog shows.
 */
public final class HomeSteps {
    private HomeSteps() {
    }

    /** Logs in, starts the app and returns the home screen with the special-car panel ready. */
    public static MainActivity home(String phone) {
        LoginSteps.loginAs(phone);
        Phone.launch(LaunchActivity.class);
        // The guide shows on a first start; otherwise the launch screen goes straight home.
        Activity home = throughGuide(Phone.follow(3000));
        if (!(home instanceof MainActivity)) throw new AssertionError("not home: " + home);
        // Home is ready once the origin address has text.
        Phone.runUntil(() -> home.findViewById(R.id.tv_home_origin_address) != null
                && ((TextView) home.findViewById(R.id.tv_home_origin_address)).length() > 0, 5000);
        return (MainActivity) home;
    }

    /** On the guide, a person swipes to its last page and taps start; returns the screen after it. */
    public static Activity throughGuide(Activity activity) {
        if (!(activity instanceof GuideActivity)) return activity;
        ViewPager pager = activity.findViewById(R.id.vp_guide);
        // Jumps to the last page without animation, where the start button works.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        activity.findViewById(R.id.tv_guide_btn).performClick();
        return Phone.follow(3000);
    }

    /** Picks the destination on the address screen by typing its name, and comes back home. */
    public static void chooseDestination(MainActivity home, String place) {
        pickAddress(home, R.id.tv_home_dest_address, place);
        // Ready once the confirm panel shows and some text starts with the estimate's prefix.
        Phone.runUntil(() -> home.findViewById(R.id.rl_confirm_lay).isShown()
                && Phone.texts(home).stream().anyMatch(t -> t.startsWith("约")), 5000);
    }

    /**
     * Taps the screen's address field and waits for the address screen's own first answer, as a
     * person does, before typing the place; then taps the row that shows it and comes back. False
     * if no row showed the place or the address screen did not close.
     */
    public static boolean pickAddress(Activity screen, int field, String place) {
        press(screen.findViewById(field));
        Activity select = Phone.follow(2000);
        // The address screen covers this one, so it is stopped until back() below.
        away(screen);
        RecyclerView list = select.findViewById(R.id.rv_address_list);
        Phone.runUntil(() -> list.getChildCount() > 0, 5000);
        ((EditText) select.findViewById(R.id.et_select_address_input)).setText(place);
        boolean found = Phone.runUntil(() -> find(list, place) != null, 5000);
        // No tap if nothing matched; the caller gets false.
        if (found) tap(list, place);
        boolean closed = Phone.runUntil(select::isFinishing, 3000);
        // Runs even when the pick failed, so the screen is resumed in every case.
        back(screen);
        return found && closed;
    }

    /** Taps "call" on the confirm panel; returns the uuid of the order the app now waits for. */
    public static String call(MainActivity home) {
        home.findViewById(R.id.tv_confirm_call_taxi).performClick();
        Phone.runUntil(() -> home.findViewById(R.id.rl_waiting_lay).isShown(), 5000);
        // The uuid is read from the app's state, not from the server.
        return Application.getAppComponent().homeUIManager().getOrderUuid();
    }

    /** Opens the home screen and chooses the business tab of that name. */
    public static MainActivity openTab(String name) {
        MainActivity main = Phone.launch(MainActivity.class);
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tl_home_business);
        // The tabs come from the server and may take up to 10 s to appear.
        if (!Phone.runUntil(() -> indexOf(tabs, name) >= 0, 10000)) throw new AssertionError("no tab " + name);
        tabs.getTabAt(indexOf(tabs, name)).select();
        Phone.run(300);
        return main;
    }

    private static int indexOf(TabLayout tabs, String name) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // getText is a CharSequence, hence contentEquals rather than equals.
            if (name.contentEquals(tabs.getTabAt(i).getText())) return i;
        }
        return -1;
    }

    /** Opens the wallet from the home menu (logged in) and returns it. */
    public static WalletActivity openWallet() {
        Activity main = Phone.launch(MainActivity.class);
        main.findViewById(R.id.ll_menu_wallet).performClick();
        Activity wallet = Phone.follow(2000);
        if (!(wallet instanceof WalletActivity)) throw new AssertionError("the menu opened " + wallet);
        return (WalletActivity) wallet;
    }

    /** Taps an entry of a screen and returns the screen it opens. */
    public static Activity open(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return Phone.follow(2000);
    }

    /** Taps a view, then waits out the app's guard against double taps (400 ms). */
    public static void press(View view) {
        view.performClick();
        // 450 ms is 50 ms past the 400 ms guard.
        Phone.run(450);
    }

    /** Taps the shown view whose text is exactly this (or the clickable row holding it). */
    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    public static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("nothing shows " + text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        // Lets the click's effects run before the caller looks again.
        Phone.run(200);
    }

    /** Taps a text in the dialog shown last. */
    public static void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null) throw new AssertionError("no dialog");
        tap(dialog.getWindow().getDecorView(), text);
    }

    public static View find(View view, String text) {
        // A view that is not VISIBLE is skipped with all its children.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched last to first, so of two views with the same text the one
            // drawn on top wins.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts of the dialogs showing now. */
    public static List<String> dialogTexts() {
        List<String> out = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Closed dialogs stay in getShownDialogs, so only those still showing count.
            if (dialog.isShowing()) out.addAll(Phone.texts(dialog.getWindow().getDecorView()));
        }
        return out;
    }

    /** The system stops a screen that another one covers ... */
    public static void away(Activity activity) {
        Instrumentation i = InstrumentationRegistry.getInstrumentation();
        // Pause then stop, the order the system uses; back() replays restart, start and resume in
        // that order.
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
