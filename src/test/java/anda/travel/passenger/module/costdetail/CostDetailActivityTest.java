/*
 * Robolectric tests of the fare breakdown screen for a finished special-car trip. endedTrip books
 * a trip through RouteActivityTest.book and moves the order on the server through take, arrive,
 * start and end, keeping the order JSON returned by "end". openCost starts CostDetailActivity with
 * that order's busiUuid and uuid. shownTotal reads the total under the list. Each test compares
 * that total with the server's totalFare formatted by MoneyUtils.
 */
package anda.travel.passenger.module.costdetail;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import anda.travel.passenger.Phone;
import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.module.login.LoginSteps;
import anda.travel.passenger.module.route.RouteActivityTest;
import anda.travel.utils.MoneyUtils;
import standin.server.StandinServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CostDetailActivityTest {
    @Rule
    public final Phone.Running phone = new Phone.Running();

    /** A trip driven to its end; returns the order as the server billed it. */
    private static JSONObject endedTrip(int tip) {
        // The second test passes a tip of 20 and then expects a "调度费" row; the first passes 0.
        String uuid = RouteActivityTest.book("软件园二期", "高崎机场", tip);
        // The steps run in the order the server expects; only the JSON from "end" is kept, since
        // it carries the billed totalFare.
        for (String step : new String[]{"take", "arrive", "start"}) StandinServer.moveOrder(uuid, step);
        return StandinServer.moveOrder(uuid, "end");
    }

    /** Opens the fare breakdown of an order, as the fare link of the order screen does. */
    private static Activity openCost(JSONObject order) {
        // The launched MainActivity only serves as the context to start from; the coupon argument
        // is null.
        CostDetailActivity.startWithCoupon(Phone.launch(MainActivity.class), order.getString("busiUuid"), order.getString("uuid"), null);
        Activity cost = Phone.follow(2000);
        assertTrue(String.valueOf(cost), cost instanceof CostDetailActivity);
        return cost;
    }

    /** The total under the list (the rows hold their own tv_money). */
    private static String shownTotal(Activity cost) {
        // The total is a direct child of refresh_view's parent. Scanning only those children skips
        // the rows' own tv_money views, and null keeps the runUntil wait going.
        ViewGroup page = (ViewGroup) cost.findViewById(R.id.refresh_view).getParent();
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i).getId() == R.id.tv_money) return ((TextView) page.getChildAt(i)).getText().toString();
        }
        return null;
    }

    @Test
    public void theFareBreakdownOfAnEndedTripListsItsItemsAndTotal() {
        LoginSteps.loginAs("13800145001");
        JSONObject order = endedTrip(0);
        Activity cost = openCost(order);
        String total = MoneyUtils.format(order.getDoubleValue("totalFare"));
        assertTrue(total + Phone.texts(cost), Phone.runUntil(() -> total.equals(shownTotal(cost)) && Phone.texts(cost).contains("起步价"), 5000));
        assertTrue(Phone.texts(cost).contains("费用明细"));
    }

    @Test
    public void aCouponTheUserHoldsIsTakenOffWhenTheFareReachesItsMinimum() {
        LoginSteps.loginAs("13800145002");
        // Redeeming first gives the user the 10-yuan coupon, and blocking on first() makes sure it
        // exists before the trip is billed; a totalFare of 35 then yields a due of format(25).
        Application.getAppComponent().userRepository().redeemCoupon(StandinServer.state().redeemCode()).toBlocking().first();
        JSONObject order = endedTrip(20);
        Activity cost = openCost(order);
        String due = MoneyUtils.format(order.getDoubleValue("totalFare") - 10);
        assertTrue(due + Phone.texts(cost), Phone.runUntil(() -> due.equals(shownTotal(cost)), 5000));
        assertTrue(Phone.texts(cost).contains("调度费"));
    }
}
