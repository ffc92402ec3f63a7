/*
 * Drives the special-car flow on MainActivity's home screen under Robolectric, with one phone
 * number per test. HomeSteps does the taps and navigation, Phone runs the looper and follows newly
 * started activities, and StandinServer reads orders and moves them through steps such as "take",
 * "arrive", "end" or "cancel". The first test checks that a dispatch tip and a named rider change
 * the shown price and reach the order on the server. The other tests check that an earlier order
 * blocks a new call, that cancelling returns home, and that a server-side cancel offers a dialog.
 */
package anda.travel.passenger.module.home.special;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import anda.travel.passenger.Phone;
import anda.travel.passenger.R;
import anda.travel.passenger.module.detail.OrderDetailActivity;
import anda.travel.passenger.module.home.HomeSteps;
import anda.travel.passenger.module.home.MainActivity;
import standin.server.StandinServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SpecialHomeTest {
    @Rule
    public final Phone.Running phone = new Phone.Running();

    @Test
    public void callingASpecialCarWaitsForADriverThenShowsTheTrip() {
        // Each test logs in with its own number, and StandinServer.state().orders is looked up by
        // that number, so orders placed by one test do not appear in another's checks.
        MainActivity home = HomeSteps.home("13800000101");
        HomeSteps.chooseDestination(home, "厦门站");
        // The estimate is read before any extras are added, so the tip can be checked later as a
        // plain difference.
        double estimate = price(home);
        HomeSteps.tap(home, "不加调度费");
        ((NumberPicker) find(home.getWindow().getDecorView(), NumberPicker.class)).setValue(5);
        HomeSteps.tap(home, "确定");
        HomeSteps.tap(home, "乘车人");
        // Tapping the rider entry starts another activity, which follow waits up to 2000 ms for;
        // HomeSteps.away and back bracket the time that home is covered by that screen.
        Activity pass = Phone.follow(2000);
        HomeSteps.away(home);
        ((TextView) pass.findViewById(R.id.et_pass_name)).setText("林小明");
        ((TextView) pass.findViewById(R.id.et_pass_phone)).setText("13900000001");
        pass.findViewById(R.id.tv_pass_confirm).performClick();
        HomeSteps.back(home);
        // 1500 ms lets home show the new estimate with the tip included; for example, an estimate
        // of 20.0 must now read 25.0.
        Phone.run(1500);
        assertEquals(estimate + 5, price(home), 0.001);
        assertTrue(Phone.texts(home).containsAll(Arrays.asList("5元", "林小明")));
        // call returns the uuid of the new order, which the server-side moves need.
        String uuid = HomeSteps.call(home);
        assertTrue(Phone.texts(home).contains(home.getString(R.string.detail_cancel_order)));

        // moveOrder returns the order as the server holds it, so each field sent at call time
        // (destination, tip, rider name and mobile) is checked here.
        JSONObject order = StandinServer.moveOrder(uuid, "take");
        assertEquals("厦门站", order.getString("destTitle"));
        assertEquals(5, order.getDoubleValue("tip"), 0);
        assertEquals("林小明", order.getString("actualPassNam"));
        assertEquals("13900000001", order.getString("actualPassMob"));
        // Once the order is taken the app opens OrderDetailActivity; the driver's name and plate
        // arrive later, hence runUntil.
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
        // The taken order opens its detail screen, which is finished so that home is on top again
        // before the second call.
        Activity detail = Phone.follow(5000);
        HomeSteps.away(home);
        detail.finish();
        HomeSteps.back(home);

        HomeSteps.chooseDestination(home, "鼓浪屿");
        home.findViewById(R.id.tv_confirm_call_taxi).performClick();
        // While the first order is still taken, a new call must bring up the waiting-order dialog.
        assertTrue(Phone.runUntil(() -> HomeSteps.dialogTexts().contains(home.getString(R.string.dialog_title_has_waiting_order)), 5000));

        // Moving the first order through arrive, start and end changes the refusal: the test then
        // expects the paying-order dialog instead.
        for (String step : new String[]{"arrive", "start", "end"}) StandinServer.moveOrder(first, step);
        Phone.run(450);
        home.findViewById(R.id.tv_confirm_call_taxi).performClick();
        assertTrue(Phone.runUntil(() -> HomeSteps.dialogTexts().contains(home.getString(R.string.dialog_title_has_paying_order)), 5000));
    }

    @Test
    public void cancellingWhileWaitingComesBackHome() {
        MainActivity home = HomeSteps.home("13800000104");
        HomeSteps.chooseDestination(home, "厦门站");
        HomeSteps.call(home);
        // The cancel button is pressed through HomeSteps.press, and the dialog's "不等了" button
        // confirms the cancel.
        HomeSteps.press(home.findViewById(R.id.tv_cancel_order));
        HomeSteps.tapInDialog("不等了");
        assertTrue(Phone.runUntil(() -> home.findViewById(R.id.rl_home_lay).isShown(), 5000));
        // The only order for this number must hold subStatus 90101, the same value
        // TaxiFragmentTest expects after a cancel.
        assertEquals(90101, StandinServer.state().orders("13800000104").get(0).getIntValue("subStatus"));
        // The cancel must not end in the network-error toast.
        assertNotEquals(home.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSystemCancelWhileWaitingOffersToCallAgain() {
        MainActivity home = HomeSteps.home("13800000103");
        HomeSteps.chooseDestination(home, "厦门站");
        String uuid = HomeSteps.call(home);
        // This cancel is made on the server with no tap in the app, yet it must still bring up the
        // no-driver-response dialog.
        StandinServer.moveOrder(uuid, "cancel");
        assertTrue(Phone.runUntil(() -> HomeSteps.dialogTexts().contains(home.getString(R.string.no_driver_response_title)), 5000));
    }

    /** The estimate on the confirm panel, "约…元". */
    private static double price(MainActivity home) {
        String text = ((TextView) home.findViewById(R.id.tv_cost)).getText().toString();
        // Drops the first and last characters, the "约" and the "元": "约25.5元" becomes "25.5". Other
        // text around the number makes parseDouble throw.
        return Double.parseDouble(text.substring(1, text.length() - 1));
    }

    /**
     * Depth-first, pre-order search that returns the first view of the given type, or null if the
     * tree has none.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (!(view instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = find(group.getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
