/*
 * Tests the airport pickup and drop-off tab on the home screen. Each test logs in as its own
 * number, selects the tab through pickupTab, fills both addresses through choose, confirms the
 * default car type, and then either submits or expects a refusal. Server state keyed by the login
 * number shows whether an order was created and with which titles and remark. choose and tap are
 * package-visible helpers that return only after the picked screen has closed, or after a click
 * has actually run.
 */
package anda.travel.passenger.module.aorport_pick_up;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import anda.travel.passenger.Phone;
import anda.travel.passenger.R;
import anda.travel.passenger.module.costdetail.CostDetailActivity;
import anda.travel.passenger.module.home.HomeSteps;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.module.home.taxi.TaxiFragmentTest;
import anda.travel.passenger.module.login.LoginSteps;
import standin.server.StandinServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AirportPickupFragmentTest {
    /**
     * Orders are read back from server state by this number, so the other tests use different
     * numbers to keep their orders apart.
     */
    private static final String PHONE = "13800006666";

    @Rule
    public final Phone.Running phone = new Phone.Running();

    @Test
    public void pickUpAtTheAirportWithAFlightNumber() {
        LoginSteps.loginAs(PHONE);
        MainActivity main = pickupTab("接机");
        choose(main, R.id.tv_start_address, R.id.recycler_view, null);
        choose(main, R.id.tv_end_address, R.id.rv_address_list, "中山路步行街");
        ((TextView) main.findViewById(R.id.et_flight_number)).setText("MF8101");
        main.findViewById(R.id.tv_car_type).performClick();
        // The confirm button in the car-type dialog exists only once the dialog shows, and tap
        // returns false until then, so runUntil keeps retrying it.
        assertTrue(Phone.runUntil(() -> tap(main.getWindow().getDecorView(), "确定"), 5000));
        TextView price = (TextView) main.findViewById(R.id.tv_price);
        assertTrue(Phone.runUntil(() -> price.getText().toString().startsWith("约"), 5000));
        price.performClick();
        // Tapping the estimate must open the cost detail screen. The order is then confirmed from
        // main while that screen is still on top.
        assertTrue(Phone.follow(2000) instanceof CostDetailActivity);

        main.findViewById(R.id.tv_confirm).performClick();
        assertTrue(Phone.runUntil(() -> !StandinServer.state().orders(PHONE).isEmpty(), 5000));
        JSONObject order = StandinServer.state().orders(PHONE).get(0);
        assertEquals("厦门高崎国际机场", order.getString("originTitle"));
        assertEquals("中山路步行街", order.getString("destTitle"));
        assertEquals("MF8101", order.getString("remark"));
    }

    @Test
    public void pickUpWithoutAFlightNumberIsRefused() {
        LoginSteps.loginAs("13800006667");
        MainActivity main = pickupTab("接机");
        choose(main, R.id.tv_start_address, R.id.recycler_view, null);
        choose(main, R.id.tv_end_address, R.id.rv_address_list, "中山路步行街");
        main.findViewById(R.id.tv_car_type).performClick();
        assertTrue(Phone.runUntil(() -> tap(main.getWindow().getDecorView(), "确定"), 5000));
        // Waits for the confirm button to become enabled but does not assert it, so the click
        // below is attempted either way.
        Phone.runUntil(() -> main.findViewById(R.id.tv_confirm).isEnabled(), 5000);

        main.findViewById(R.id.tv_confirm).performClick();
        Phone.run(300);
        // The refusal is only a toast, and no order may reach the server.
        assertEquals("请填写航班号", ShadowToast.getTextOfLatestToast());
        assertTrue(StandinServer.state().orders("13800006667").isEmpty());
    }

    @Test
    public void dropOffAtTheAirportNeedsNoFlightNumber() {
        LoginSteps.loginAs("13800006668");
        MainActivity main = pickupTab("接机");
        // Drop-off hides the flight number field and swaps roles. The start is now a searched
        // place from rv_address_list, and the end is picked from recycler_view with no text typed.
        main.findViewById(R.id.tv_drop_off).performClick();
        Phone.run(200);
        assertEquals(View.GONE, main.findViewById(R.id.et_flight_number).getVisibility());
        choose(main, R.id.tv_start_address, R.id.rv_address_list, "中山路步行街");
        choose(main, R.id.tv_end_address, R.id.recycler_view, null);
        main.findViewById(R.id.tv_car_type).performClick();
        assertTrue(Phone.runUntil(() -> tap(main.getWindow().getDecorView(), "确定"), 5000));
        assertTrue(Phone.runUntil(() -> main.findViewById(R.id.tv_confirm).isEnabled(), 5000));

        main.findViewById(R.id.tv_confirm).performClick();
        assertTrue(Phone.runUntil(() -> !StandinServer.state().orders("13800006668").isEmpty(), 5000));
        JSONObject order = StandinServer.state().orders("13800006668").get(0);
        assertEquals("中山路步行街", order.getString("originTitle"));
        assertEquals("厦门高崎国际机场", order.getString("destTitle"));
    }

    /**
     * Selects each tab whose text equals name, so when several match, the last select wins. If
     * none matches, nothing is selected, and the test fails after 5000 ms unless tv_pick_up exists
     * anyway.
     */
    static MainActivity pickupTab(String name) {
        MainActivity main = TaxiFragmentTest.start();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tl_home_business);
        Phone.runUntil(() -> tabs.getTabCount() > 0, 5000);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (name.contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        }
        assertTrue(Phone.runUntil(() -> main.findViewById(R.id.tv_pick_up) != null, 5000));
        return main;
    }

    /** Taps the field, on the list screen it opens types the place (if any) and picks the first entry. */
    static void choose(Activity main, int field, int listId, String place) {
        main.findViewById(field).performClick();
        Activity pick = Phone.follow(1000);
        // With a null place nothing is typed, and the first entry of the list as it first loads is
        // taken. Both tests use this to pick the airport side.
        if (place != null) ((TextView) pick.findViewById(R.id.et_select_address_input)).setText(place);
        RecyclerView list = (RecyclerView) pick.findViewById(listId);
        assertTrue(Phone.runUntil(() -> list.getChildCount() > 0, 5000));
        list.getChildAt(0).performClick();
        // Picking an entry must close the picker, and the field on main must then show non-empty
        // text.
        assertTrue(Phone.runUntil(pick::isFinishing, 3000));
        TextView shown = (TextView) main.findViewById(field);
        assertTrue(Phone.runUntil(() -> shown.getText().length() > 0, 3000));
    }

    /** Clicks the shown view with this text, if there is one. */
    static boolean tap(View view, String text) {
        // find may return null. performClick returns true only when a click listener ran, so
        // callers polling with runUntil retry until a clickable view appears.
        View shown = HomeSteps.find(view, text);
        return shown != null && shown.performClick();
    }
}
