/*
 * Tests the settings screen opened from the home menu, logged in and logged out. Logging out goes
 * through a confirm dialog and must end on a MainActivity with the repository logged out. A
 * logged-in user reaches the update check, addresses, about and the rules page, and the first row
 * must sit below the status bar; a logged-out user sees no logout row and is sent to login for
 * addresses, while the protocol pages stay open.
 */
package anda.travel.passenger.module.setting;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import anda.travel.passenger.Phone;
import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.module.login.LoginActivity;
import anda.travel.passenger.module.login.LoginSteps;
import anda.travel.passenger.module.rule.ProtocolRuleActivity;
import anda.travel.passenger.module.setting.changeaddress.ChangeaddressActivity;
import anda.travel.passenger.util.user.UserManager;
import anda.travel.utils.ScreenUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Rule
    public final Phone.Running phone = new Phone.Running();

    private static Activity openSettingsFromMenu() {
        Activity main = Phone.launch(MainActivity.class);
        main.findViewById(R.id.tv_menu_setting).performClick();
        Activity settings = Phone.follow(1000);
        assertTrue(String.valueOf(settings), settings instanceof SettingActivity);
        return settings;
    }

    /**
     * Lets 450 ms pass, clicks, and returns the activity that follows within 1000 ms.
     */
    private static Activity tap(Activity activity, int id) {
        Phone.run(450);
        activity.findViewById(id).performClick();
        return Phone.follow(1000);
    }

    @Test
    public void logoutFromSettingsReturnsHomeLoggedOut() {
        LoginSteps.loginAs("13800002221");
        Activity settings = openSettingsFromMenu();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_logout).getVisibility());

        tap(settings, R.id.ll_logout);
        // The logout row only opens a dialog, so its confirm button is clicked on the latest
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
        assertTrue(Phone.runUntil(() -> "已退出登录".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The activity that follows the logout is taken only once the toast has shown.
        Activity home = Phone.follow(1000);

        assertTrue(String.valueOf(home), home instanceof MainActivity);
        assertFalse(Application.getAppComponent().userRepository().isLoggedIn());
        assertEquals("立即登录", ((TextView) home.findViewById(R.id.tv_menu_name)).getText().toString());
    }

    @Test
    public void loggedInSettingsOpenAddressesAboutAndCheckForUpdates() {
        LoginSteps.loginAs("13800002222");
        Activity settings = openSettingsFromMenu();
        int[] firstRow = new int[2];
        // The first row's window y must be at least the status bar height, which itself must be
        // positive, so content is not laid out under the bar.
        settings.findViewById(R.id.ll_about).getLocationInWindow(firstRow);
        int bar = ScreenUtils.getStatusBarHeight(settings);
        assertTrue(firstRow[1] + " under the status bar", bar > 0 && firstRow[1] >= bar);

        tap(settings, R.id.ll_update);
        // The update check answers with a toast, so the activity returned by its tap is ignored.
        assertTrue(Phone.runUntil(() -> "已是最新版!".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(tap(settings, R.id.ll_address) instanceof ChangeaddressActivity);
        Activity about = tap(settings, R.id.ll_about);
        assertTrue(String.valueOf(about), about instanceof AboutActivity);
        assertTrue(Phone.texts(about).contains("2.0.0"));
        // The rules tap comes only after the user info is cached; the H5 page must get a URL extra
        // ending in /h5/rules.
        assertTrue(Phone.runUntil(() -> UserManager.getInstance().getUserInfo() != null, 5000));
        Activity rules = tap(settings, R.id.ll_rules);
        assertTrue(String.valueOf(rules), rules instanceof H5Activity);
        assertTrue(rules.getIntent().getStringExtra("URL").endsWith("/h5/rules"));
    }

    @Test
    public void loggedOutUserReachesSettingsAndProtocolsButNotAddresses() {
        Activity settings = openSettingsFromMenu();
        assertEquals(View.GONE, settings.findViewById(R.id.ll_logout).getVisibility());
        // Without a login the address row sends the user to LoginActivity.
        assertTrue(tap(settings, R.id.ll_address) instanceof LoginActivity);

        // The protocol entry sits in the home menu, so a new MainActivity is launched to reach it.
        Activity rules = tap(Phone.launch(MainActivity.class), R.id.tv_menu_protocol);
        assertTrue(String.valueOf(rules), rules instanceof ProtocolRuleActivity);
        assertTrue(tap(rules, R.id.ll_user_protocol) instanceof H5Activity);
    }
}
