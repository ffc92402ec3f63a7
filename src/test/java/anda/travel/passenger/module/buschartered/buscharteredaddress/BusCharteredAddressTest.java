/*
 * Opens the charter address search screen directly as a destination search, types a query in
 * @Before and waits for the results panel to show. The test then checks that back first hides the
 * results and keeps the screen, and that only a second back finishes it.
 */
package anda.travel.passenger.module.buschartered.buscharteredaddress;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import anda.travel.passenger.Phone;
import anda.travel.passenger.R;
import anda.travel.passenger.manager.AddressType;
import anda.travel.passenger.module.login.LoginSteps;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Nothing in the app opens this screen, so the test opens it itself. */
@RunWith(RobolectricTestRunner.class)
public class BusCharteredAddressTest {
    private BusCharteredAddressActivity screen;

    @Rule
    public final Phone.Running phone = new Phone.Running();

    @Before
    public void open() {
        LoginSteps.loginAs("13800000005");
        // The ADDRESS_TYPE extra with AddressType.DESTINATION sets up the screen for a destination
        // search.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusCharteredAddressActivity.class)
                .putExtra("ADDRESS_TYPE", AddressType.DESTINATION);
        screen = Phone.launch(BusCharteredAddressActivity.class, intent);
        ((TextView) screen.findViewById(R.id.et_select_address_input)).setText("厦门站");
        // The results panel becomes visible only after the typed query returns results, so setup
        // waits up to 10000 ms; every test starts from that state.
        assertTrue(Phone.runUntil(() -> screen.findViewById(R.id.ll_result).getVisibility() == View.VISIBLE, 10000));
    }

    @Test
    public void backClosesTheResultsBeforeTheScreen() {
        // The first back must only hide the result panel; the screen finishes on the second.
        screen.onBackPressed();
        assertTrue(screen.findViewById(R.id.ll_result).getVisibility() != View.VISIBLE);
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
