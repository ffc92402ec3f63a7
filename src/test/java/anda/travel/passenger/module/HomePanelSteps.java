package anda.travel.passenger.module;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import anda.travel.passenger.Phone;
import anda.travel.passenger.R;
import anda.travel.passenger.module.home.MainActivity;

/** Steps on the home screen's business panels: choosing a tab, tapping a shown text. */
public final class HomePanelSteps {
    private HomePanelSteps() {
    }

    /** Opens the home screen and chooses the business tab of that name. */
    public static MainActivity openTab(String name) {
        MainActivity main = Phone.launch(MainActivity.class);
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tl_home_business);
        if (!Phone.runUntil(() -> indexOf(tabs, name) >= 0, 10000)) throw new AssertionError("no tab " + name);
        tabs.getTabAt(indexOf(tabs, name)).select();
        Phone.run(300);
        return main;
    }

    private static int indexOf(TabLayout tabs, String name) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (name.contentEquals(tabs.getTabAt(i).getText())) return i;
        }
        return -1;
    }

    /** Taps a view, then waits out the app's guard against double taps (400 ms). */
    public static void press(View view) {
        view.performClick();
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
        Phone.run(200);
    }

    /** Taps a text in the dialog shown last. */
    public static void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null) throw new AssertionError("no dialog");
        tap(dialog.getWindow().getDecorView(), text);
    }

    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
