/*
 * Checks the rent tab of the home screen: after login it opens the tab, waits up to 5 s for the
 * hotline text, and tapping the call button must start an activity whose data is the tel: URI of
 * that same number.
 */
package anda.travel.passenger.module.rent;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anda.travel.passenger.Phone;
import anda.travel.passenger.R;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.module.login.LoginSteps;

import static anda.travel.passenger.module.home.HomeSteps.openTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RentFragmentTest {
    @Rule
    public final Phone.Running phone = new Phone.Running();

    @Test
    public void rentTabShowsTheOfferAndDialsItsHotline() {
        LoginSteps.loginAs("13800000001");
        MainActivity main = openTab("租车");
        assertTrue(Phone.runUntil(() -> Phone.texts(main).contains("租车热线：4000000000"), 5000));
        assertTrue(Phone.texts(main).contains("安心租车"));
        main.findViewById(R.id.tv_call).performClick();
        Phone.run(200);
        // The started intent is read from the application's shadow, 200 ms after the click.
        Intent call = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals("tel:4000000000", call.getDataString());
    }
}
