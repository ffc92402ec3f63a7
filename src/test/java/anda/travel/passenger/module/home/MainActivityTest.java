/*
 * Robolectric tests for the home screen. One test checks which fragment fills the business panel
 * as tabs change. The other checks that an order left in progress is offered again through a
 * dialog when home returns, and again after the screen is recreated. Both tests run under the
 * Phone.Running rule and drive the app through HomeSteps helpers. Fragment swaps and dialogs
 * appear only after queued work runs, so the tests wait with Phone.run and Phone.runUntil instead
 * of asserting at once.
 */
package anda.travel.passenger.module.home;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anda.travel.passenger.Phone;
import anda.travel.passenger.R;
import anda.travel.passenger.module.bustransport.home.BusTransportFragment;
import anda.travel.passenger.module.detail.OrderDetailActivity;
import anda.travel.passenger.module.home.special.SpecialHomeFragment;
import standin.server.StandinServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final Phone.Running phone = new Phone.Running();

    /**
     * Returns the fragment now in the home car container, or null if there is none; null fails
     * every instanceof check below.
     */
    private static Fragment panel(MainActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.fl_home_car_container);
    }

    /**
     * Selects each tab whose label exactly equals name, then lets 300 ms of work run; a name that
     * matches no tab selects nothing, so the following runUntil times out.
     */
    private static void chooseTab(MainActivity home, String name) {
        TabLayout tabs = (TabLayout) home.findViewById(R.id.tl_home_business);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (name.contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        }
        Phone.run(300);
    }

    @Test
    public void homeShowsTheSpecialCarPanelAndSwitchesBusinesses() {
        MainActivity home = HomeSteps.home("13800000301");
        assertTrue(panel(home) instanceof SpecialHomeFragment);
        assertTrue(home.findViewById(R.id.tv_home_dest_address).isShown());

        chooseTab(home, "城际巴士");
        // The swap to the bus fragment happens only after the selection is processed, so this
        // waits up to 3000 ms instead of asserting at once.
        assertTrue(Phone.runUntil(() -> panel(home) instanceof BusTransportFragment, 3000));
        chooseTab(home, "专车");
        // The view may not exist while the special fragment is being put back, so it is
        // null-checked before isShown is called.
        assertTrue(Phone.runUntil(() -> panel(home) instanceof SpecialHomeFragment
                && home.findViewById(R.id.tv_home_dest_address) != null && home.findViewById(R.id.tv_home_dest_address).isShown(), 3000));
    }

    @Test
    public void aTripLeftOpenIsOfferedWhenHomeComesBack() {
        MainActivity home = HomeSteps.home("13800000302");
        HomeSteps.chooseDestination(home, "厦门站");
        String uuid = HomeSteps.call(home);
        // Moving the order to "take" makes the app open another screen, which follow picks up
        // within 5000 ms.
        StandinServer.moveOrder(uuid, "take");
        Activity detail = Phone.follow(5000);
        // Home goes to the background and the detail screen closes; home's return is the step
        // expected to raise the ongoing-order dialog.
        HomeSteps.away(home);
        detail.finish();
        HomeSteps.back(home);
        assertTrue(Phone.runUntil(() -> HomeSteps.dialogTexts().contains(home.getString(R.string.dialog_title_has_ongoing_order)), 5000));
        android.app.Dialog offered = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Recreating home must destroy the old instance and close its dialog, and the new instance
        // must offer the dialog again.
        home.recreate();
        assertTrue(Phone.runUntil(home::isDestroyed, 3000));
        assertFalse("the closed screen's dialog went with it", offered.isShowing());
        assertTrue(Phone.runUntil(() -> HomeSteps.dialogTexts().contains(home.getString(R.string.dialog_title_has_ongoing_order)), 5000));

        // Clicks confirm on every dialog still showing; the closed dialog from the old instance
        // fails isShowing and is skipped.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.dialog_confirm_button) != null) d.findViewById(R.id.dialog_confirm_button).performClick();
        }
        assertTrue(Phone.follow(3000) instanceof OrderDetailActivity);
    }
}
