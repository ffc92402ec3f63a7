/*
 * Drives the taxi tab of MainActivity under Robolectric. start walks the app from LaunchActivity
 * through the protocol and guide screens to home, and taxiTab selects the tab labelled "出租车" and
 * waits until the origin is located. Each test then picks a destination, waits for the confirm
 * panel and taps call. lastOrder reads the orders back from StandinServer by phone number. The
 * tests cover cancelling while waiting, choosing to keep waiting, and calling while logged out,
 * which must open LoginActivity and leave the confirm panel shown.
 */
package anda.travel.passenger.module.home.taxi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import anda.travel.passenger.Phone;
import anda.travel.passenger.R;
import anda.travel.passenger.module.home.HomeSteps;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.module.launch.LaunchActivity;
import anda.travel.passenger.module.login.LoginActivity;
import anda.travel.passenger.module.login.LoginSteps;
import anda.travel.passenger.module.login.protocol.ProtocolActivity;
import standin.server.StandinServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TaxiFragmentTest {
    /**
     * The same number is used to log in and to read back orders, so the two must match.
     */
    private static final String PHONE = "13800005555";

    @Rule
    public final Phone.Running phone = new Phone.Running();

    @Test
    public void callATaxiToTheStationThenCancelWhileWaiting() {
        LoginSteps.loginAs(PHONE);
        MainActivity main = taxiTab();
        assertTrue(HomeSteps.pickAddress(main, R.id.tv_home_dest_address, "厦门站"));
        View confirm = main.findViewById(R.id.rl_confirm_lay);
        // The confirm panel appears some time after the destination is picked, so the test waits
        // up to 5 s instead of checking at once.
        assertTrue(Phone.runUntil(() -> confirm.getVisibility() == View.VISIBLE, 5000));

        main.findViewById(R.id.tv_confirm_call_taxi).performClick();
        View waiting = main.findViewById(R.id.rl_waiting_lay);
        assertTrue(Phone.runUntil(() -> waiting.getVisibility() == View.VISIBLE, 5000));
        JSONObject order = lastOrder(PHONE);
        assertEquals("厦门站", order.getString("destTitle"));
        // mainStatus 10 is the value a waiting order holds here; choosingToWaitLongerKeepsTheOrder
        // checks the same value to show the order was kept.
        assertEquals(10, order.getIntValue("mainStatus"));
        // a taxi order, at the taxi's fare: its start fare covers the 2.5 km to the station
        assertEquals("ENTBUSINESS100000000000000000001", order.getString("entBusiUuid"));
        assertEquals(10.0, order.getDoubleValue("planFare"), 0.001);

        main.findViewById(R.id.tv_cancel_order).performClick();
        // The cancel tap opens a dialog whose confirm button reads "不等了" and whose cancel button
        // reads "再等一会儿".
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("不等了", ((TextView) dialog.findViewById(R.id.dialog_confirm_button)).getText().toString());
        dialog.findViewById(R.id.dialog_confirm_button).performClick();
        View home = main.findViewById(R.id.rl_home_lay);
        assertTrue(Phone.runUntil(() -> home.getVisibility() == View.VISIBLE, 5000));
        // After the confirm, the order on the server holds subStatus 90101.
        assertEquals(90101, lastOrder(PHONE).getIntValue("subStatus"));
    }

    @Test
    public void choosingToWaitLongerKeepsTheOrder() {
        LoginSteps.loginAs("13800005557");
        MainActivity main = taxiTab();
        assertTrue(HomeSteps.pickAddress(main, R.id.tv_home_dest_address, "厦门站"));
        View confirm = main.findViewById(R.id.rl_confirm_lay);
        assertTrue(Phone.runUntil(() -> confirm.getVisibility() == View.VISIBLE, 5000));
        main.findViewById(R.id.tv_confirm_call_taxi).performClick();
        View waiting = main.findViewById(R.id.rl_waiting_lay);
        assertTrue(Phone.runUntil(() -> waiting.getVisibility() == View.VISIBLE, 5000));

        main.findViewById(R.id.tv_cancel_order).performClick();
        TextView stay = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel_button);
        assertEquals("再等一会儿", stay.getText().toString());
        // The dialog's cancel button keeps the order: 300 ms later the waiting panel is still
        // shown and mainStatus is still 10.
        stay.performClick();
        Phone.run(300);
        assertEquals(View.VISIBLE, waiting.getVisibility());
        assertEquals(10, lastOrder("13800005557").getIntValue("mainStatus"));
    }

    @Test
    public void loggedOutCallingSendsToLoginAndStaysOnConfirm() {
        // There is no loginAs here, so the call is made while logged out.
        MainActivity main = taxiTab();
        assertTrue(HomeSteps.pickAddress(main, R.id.tv_home_dest_address, "厦门站"));
        View confirm = main.findViewById(R.id.rl_confirm_lay);
        assertTrue(Phone.runUntil(() -> confirm.getVisibility() == View.VISIBLE, 5000));

        main.findViewById(R.id.tv_confirm_call_taxi).performClick();
        Phone.run(300);
        // getNextStartedActivity gives the intent that the call tap started, which must name
        // LoginActivity.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(View.VISIBLE, confirm.getVisibility());
    }

    /**
     * Takes the last order in the server's list for the number; with no orders, get(-1) throws
     * IndexOutOfBoundsException.
     */
    static JSONObject lastOrder(String phone) {
        List<JSONObject> orders = StandinServer.state().orders(phone);
        return orders.get(orders.size() - 1);
    }

    /** The app started as from the launcher (agreeing to the protocol if asked): its home screen. */
    public static MainActivity start() {
        // Waits up to 3 s for each screen; only a ProtocolActivity is agreed to, and whatever
        // screen comes next is passed to HomeSteps.throughGuide and cast to MainActivity.
        Phone.launch(LaunchActivity.class);
        Activity first = Phone.follow(3000);
        if (first instanceof ProtocolActivity) {
            first.findViewById(R.id.tv_protocol_agree).performClick();
            first = Phone.follow(3000);
        }
        return (MainActivity) HomeSteps.throughGuide(first);
    }

    /** MainActivity with the taxi tab chosen and the origin located. */
    public static MainActivity taxiTab() {
        MainActivity main = start();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tl_home_business);
        // Tabs are filled in after start, so this waits for at least one; the result of the wait
        // is not checked, and with no tabs the loop selects nothing.
        Phone.runUntil(() -> tabs.getTabCount() > 0, 5000);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // contentEquals compares against the tab's CharSequence text; every tab with that
            // label is selected, so the last match wins.
            if ("出租车".contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        }
        TextView origin = (TextView) main.findViewById(R.id.tv_home_origin_address);
        // The origin must be filled in before a destination is picked.
        assertTrue(Phone.runUntil(() -> origin != null && origin.getText().length() > 0, 5000));
        return main;
    }
}
