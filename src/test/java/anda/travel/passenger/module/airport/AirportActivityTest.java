/*
 * End-to-end test of airport transfer ordering. After login it opens the airport tab, starts
 * AirportActivity with the home screen's current business, and changes the origin airport by
 * picking another city. It then sets a destination, waits for a price and saves the order. The
 * final checks read the order that the server recorded for this phone number, so each step must
 * finish before the next one waits on the UI.
 */
package anda.travel.passenger.module.airport;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anda.travel.passenger.Phone;
import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.module.airport.selectcity.AirportSelectCityActivity;
import anda.travel.passenger.module.home.HomeSteps;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.module.login.LoginSteps;
import standin.server.StandinServer;

import static anda.travel.passenger.module.home.HomeSteps.openTab;
import static anda.travel.passenger.module.home.HomeSteps.tap;
import static anda.travel.passenger.module.home.HomeSteps.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AirportActivityTest {
    /**
     * The login number is also the key for reading this user's orders back from server state.
     */
    private static final String PHONE = "13800007001";

    @Rule
    public final Phone.Running phone = new Phone.Running();

    @Test
    public void fromAnotherCitysAirportToAPlaceInTownIsOrdered() {
        LoginSteps.loginAs(PHONE);
        MainActivity main = openTab("接送机");
        // As SpecialHomePresenter.onNavigateBack starts it: with the home screen's current business.
        AirportActivity.start(main, Application.getAppComponent().homeUIManager().getCurrentBusiness());
        Activity airport = Phone.follow(2000);
        // Passing the activity as the message shows which screen was actually opened when the
        // instanceof check fails.
        assertTrue(String.valueOf(airport), airport instanceof AirportActivity);
        TextView origin = airport.findViewById(R.id.tv_origin_address);
        // The origin starts as the default airport for the current city. Waiting for it ensures
        // that load has finished before the origin is changed.
        assertTrue(Phone.runUntil(() -> "厦门高崎国际机场".contentEquals(origin.getText()), 5000));

        // Runs the looper 450 ms before the click, so delayed work already queued by the screen
        // runs first.
        Phone.run(450);
        origin.performClick();
        Phone.run(300);
        // Tapping the city entry in the dialog that the origin click opened leads to the city
        // picker screen.
        tapInDialog("厦门市>");
        Activity city = Phone.follow(2000);
        assertTrue(String.valueOf(city), city instanceof AirportSelectCityActivity);
        Phone.runUntil(() -> Phone.texts(city).contains("福州市"), 5000);
        tap(city, "福州市");
        // Choosing another city must replace the origin with that city's airport.
        assertTrue(Phone.runUntil(() -> "福州长乐国际机场".contentEquals(origin.getText()), 5000));

        assertTrue(HomeSteps.pickAddress(airport, R.id.tv_dest_address, "三坊七巷"));
        TextView cost = airport.findViewById(R.id.tv_cost);
        // The cost text starts with the "约" prefix only once an estimate has arrived, which
        // signals that the order can be saved.
        assertTrue(Phone.runUntil(() -> cost.getText().toString().startsWith("约"), 5000));

        Phone.run(450);
        airport.findViewById(R.id.tv_save_order).performClick();
        assertTrue(Phone.runUntil(() -> !StandinServer.state().orders(PHONE).isEmpty(), 5000));
        JSONObject order = StandinServer.state().orders(PHONE).get(0);
        assertEquals("福州长乐国际机场", order.getString("originTitle"));
        assertEquals("三坊七巷", order.getString("destTitle"));
        // The enterprise business UUID sent with the order must be the one that came from
        // getCurrentBusiness when the screen was started.
        assertEquals("ENTBUSINESS100000000000000000003", order.getString("entBusiUuid"));
        // The screen finishing after the save shows that the app accepted the order response.
        assertTrue(Phone.runUntil(airport::isFinishing, 3000));
    }
}
