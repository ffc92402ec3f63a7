package anda.travel.passenger.module.home.special;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anda.travel.passenger.Phone;
import anda.travel.passenger.R;
import anda.travel.passenger.module.detail.OrderDetailActivity;
import anda.travel.passenger.module.home.HomeSteps;
import anda.travel.passenger.module.home.MainActivity;
import standin.server.StandinServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SpecialHomeTest {
    @Before
    public void boot() throws Exception {
        Phone.boot();
    }

    @After
    public void close() {
        Phone.shutdown();
    }

    @Test
    public void callingASpecialCarWaitsForADriverThenShowsTheTrip() {
        MainActivity home = HomeSteps.home("13800000101");
        HomeSteps.chooseDestination(home, "厦门站");
        String uuid = HomeSteps.call(home);
        assertTrue(Phone.texts(home).contains(home.getString(R.string.detail_cancel_order)));

        JSONObject order = StandinServer.moveOrder(uuid, "take");
        assertEquals("厦门站", order.getString("destTitle"));
        Activity detail = Phone.follow(5000);
        assertTrue(String.valueOf(detail), detail instanceof OrderDetailActivity);
        Phone.runUntil(() -> Phone.texts(detail).contains(order.getJSONObject("driver").getString("name")), 5000);
        assertTrue(Phone.texts(detail).contains(order.getJSONObject("driver").getString("vehicleNo")));
    }

    @Test
    public void anOngoingOrUnpaidOrderStopsANewCall() {
        MainActivity home = HomeSteps.home("13800000102");
        HomeSteps.chooseDestination(home, "厦门站");
        String first = HomeSteps.call(home);
        StandinServer.moveOrder(first, "take");
        Activity detail = Phone.follow(5000);
        HomeSteps.away(home);
        detail.finish();
        HomeSteps.back(home);

        HomeSteps.chooseDestination(home, "鼓浪屿");
        home.findViewById(R.id.tv_confirm_call_taxi).performClick();
        assertTrue(Phone.runUntil(() -> HomeSteps.dialogTexts().contains(home.getString(R.string.dialog_title_has_waiting_order)), 5000));

        for (String step : new String[]{"arrive", "start", "end"}) StandinServer.moveOrder(first, step);
        Phone.run(450);
        home.findViewById(R.id.tv_confirm_call_taxi).performClick();
        assertTrue(Phone.runUntil(() -> HomeSteps.dialogTexts().contains(home.getString(R.string.dialog_title_has_paying_order)), 5000));
    }

    @Test
    public void aSystemCancelWhileWaitingOffersToCallAgain() {
        MainActivity home = HomeSteps.home("13800000103");
        HomeSteps.chooseDestination(home, "厦门站");
        String uuid = HomeSteps.call(home);
        StandinServer.moveOrder(uuid, "cancel");
        assertTrue(Phone.runUntil(() -> HomeSteps.dialogTexts().contains(home.getString(R.string.no_driver_response_title)), 5000));
    }
}
