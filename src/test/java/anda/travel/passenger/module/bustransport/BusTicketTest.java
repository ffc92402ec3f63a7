/*
 * Robolectric test that buys an intercity bus ticket as a logged-in passenger and then refunds it.
 * It picks two cities and a time, searches, moves a day on to find a 90.0元 route, and starts an
 * Alipay payment on the confirm screen. The app reports that payment as failed, so the test
 * completes it on the StandinServer with the pay uuid that the server recorded. It then expects
 * the ticket record to list the paid ticket and the order screen to refund it. Each test starts
 * from @Before, which logs in before it opens the bus tab.
 */
package anda.travel.passenger.module.bustransport;

import android.app.Activity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import anda.travel.passenger.Phone;
import anda.travel.passenger.R;
import anda.travel.passenger.module.bustransport.confirmticket.ConfirmTicketActivity;
import anda.travel.passenger.module.bustransport.ticketrecord.TicketRecordActivity;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.module.login.LoginSteps;
import anda.travel.passenger.view.dialog.BusPayDialog;
import standin.server.StandinServer;

import static anda.travel.passenger.module.home.HomeSteps.openTab;
import static anda.travel.passenger.module.home.HomeSteps.tap;
import static anda.travel.passenger.module.home.HomeSteps.tapInDialog;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BusTicketTest {
    /**
     * The same number logs in and later looks up the last pay uuid on the server, so the two
     * always refer to one user.
     */
    private static final String PHONE = "13800000002";
    private MainActivity main;
    private Activity routes;

    @Rule
    public final Phone.Running phone = new Phone.Running();

    @Before
    public void open() {
        // Login runs first so that the home screen opened by openTab starts as this user.
        LoginSteps.loginAs(PHONE);
        main = openTab("城际巴士");
    }

    @Test
    public void ticketBoughtWithAlipayIsListedOncePaidAndCanBeRefunded() {
        pickCity(R.id.tv_origin_address, "厦门市");
        pickCity(R.id.tv_dest_address, "福州市");
        main.findViewById(R.id.ll_select_time).performClick();
        tap(main, "确定");
        Activity confirm = tomorrowsRoute();
        confirm.findViewById(R.id.tv_pay).performClick();
        // The wait result is not asserted, so a dialog that never appears only shows up as a
        // failure in tapInDialog below.
        Phone.runUntil(() -> ShadowDialog.getLatestDialog() instanceof BusPayDialog && ShadowDialog.getLatestDialog().isShowing(), 10000);
        tapInDialog(confirm.getString(R.string.pay_by_alipay));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_pay).performClick();
        // Here the Alipay step ends with a "支付失败" toast; the ticket is paid on the server side
        // below instead.
        assertTrue(Phone.runUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // Confirming the recorded pay uuid marks the ticket paid, which is why the record below is
        // expected to show ticket_status_waiting.
        String payUuid = StandinServer.state().lastPayUuid(PHONE);
        assertNotNull(payUuid);
        StandinServer.confirmPayment(payUuid);
        main.findViewById(R.id.ll_ticket_history).performClick();
        Activity record = Phone.follow(4000);
        assertTrue(record instanceof TicketRecordActivity);
        // The row title joins the two picked cities, origin first, as "厦门市 - 福州市".
        assertTrue(Phone.runUntil(() -> Phone.texts(record).contains("厦门市 - 福州市"), 10000));
        assertTrue(Phone.texts(record).contains(record.getString(R.string.ticket_status_waiting)));

        // The refund runs in order: the row opens the order, "申请退票" asks, "确定" in the dialog
        // confirms, and the status turns to "已退票".
        tap(record, "厦门市 - 福州市");
        Activity order = Phone.follow(4000);
        assertTrue(Phone.runUntil(() -> Phone.texts(order).contains("申请退票"), 10000));
        tap(order, "申请退票");
        tapInDialog("确定");
        assertTrue(Phone.runUntil(() -> Phone.texts(order).contains("已退票"), 10000));
    }

    /**
     * Opens the city screen from a home field, waits up to 10 s for the city to be listed and taps
     * it; the last follow only gives the pick time to return, and its result is unused.
     */
    private void pickCity(int field, String city) {
        main.findViewById(field).performClick();
        Activity cities = Phone.follow(4000);
        Phone.runUntil(() -> Phone.texts(cities).contains(city), 10000);
        tap(cities, city);
        Phone.follow(300);
    }

    /** Searches (today: nothing), goes a day on and opens the route found. */
    private Activity tomorrowsRoute() {
        main.findViewById(R.id.tv_search).performClick();
        routes = Phone.follow(4000);
        // The first search lands on a day with no route; the pause lets it settle before
        // tv_next_day is tapped.
        Phone.run(500);
        routes.findViewById(R.id.tv_next_day).performClick();
        // The next day's route is matched by its price text; the confirm screen shows the same
        // fare formatted as "￥90.00".
        assertTrue(Phone.runUntil(() -> Phone.texts(routes).contains("90.0元"), 10000));
        tap(routes, "90.0元");
        Activity confirm = Phone.follow(4000);
        assertTrue(confirm instanceof ConfirmTicketActivity);
        Phone.runUntil(() -> Phone.texts(confirm).contains("￥90.00"), 10000);
        return confirm;
    }
}
