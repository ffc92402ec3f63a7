/*
 * Tests invoicing by trip from the wallet. paidTrip books a trip through RouteActivityTest.book
 * and drives it on the StandinServer to paid, openByTrip walks wallet, invoice and the by-trip
 * list, and tapFirstTrip selects the first row. The first test fills in the invoice details, picks
 * an area from a popup and submits, then finds the title in the invoice history; the second checks
 * the refusals for no selection and for an amount below the lowest allowed.
 */
package anda.travel.passenger.module.wallet.invoice;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import anda.travel.passenger.Phone;
import anda.travel.passenger.R;
import anda.travel.passenger.module.home.HomeSteps;
import anda.travel.passenger.module.login.LoginSteps;
import anda.travel.passenger.module.route.RouteActivityTest;
import anda.travel.passenger.module.wallet.invoice.historyinvoice.HistoryInvoiceActivity;
import anda.travel.passenger.module.wallet.invoice.invoiceinfo.InvoiceInfoActivity;
import anda.travel.passenger.module.wallet.invoice.routeinvoice.RouteInvoiceActivity;
import standin.server.StandinServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InvoiceActivityTest {
    @Rule
    public final Phone.Running phone = new Phone.Running();

    /** A trip driven to its end and paid in cash. */
    private static void paidTrip(int tip) {
        // The tip is added on top of the fare, which is how the tests move the total across the
        // 100.0 lowest invoice amount: a tip of 90 passes, 0 does not.
        String uuid = RouteActivityTest.book("软件园二期", "高崎机场", tip);
        // The same five steps as in the trip list test, ending paid.
        for (String step : new String[]{"take", "arrive", "start", "end", "pay"}) StandinServer.moveOrder(uuid, step);
    }

    private static Activity openByTrip() {
        Activity invoice = HomeSteps.open(HomeSteps.openWallet(), R.id.tv_wallet_invoice);
        assertTrue(String.valueOf(invoice), invoice instanceof InvoiceActivity);
        // Lets a second pass on the invoice screen before the by-trip row is tapped.
        Phone.run(1000);
        Activity byTrip = HomeSteps.open(invoice, R.id.ll_invoice_by_trip);
        assertTrue(String.valueOf(byTrip), byTrip instanceof RouteInvoiceActivity);
        return byTrip;
    }

    private static void tapFirstTrip(Activity byTrip) {
        // The list is the RecyclerView among the refresh layout's children; found is copied into
        // an effectively final local below so the lambda can read it.
        ViewGroup refresh = byTrip.findViewById(R.id.refresh_view);
        RecyclerView found = null;
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof RecyclerView) found = (RecyclerView) refresh.getChildAt(i);
        }
        RecyclerView list = found;
        // Waits for at least one laid-out row, selects the first, then lets 300 ms pass.
        assertTrue(Phone.runUntil(() -> list.getChildCount() > 0, 5000));
        list.getChildAt(0).performClick();
        Phone.run(300);
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void aPaidTripIsInvoicedAndTheInvoiceShowsInTheHistory() {
        LoginSteps.loginAs("13800125001");
        paidTrip(90);
        Activity byTrip = openByTrip();
        tapFirstTrip(byTrip);
        byTrip.findViewById(R.id.tv_next).performClick();
        Activity info = Phone.follow(2000);
        assertTrue(String.valueOf(info), info instanceof InvoiceInfoActivity);
        type(info, R.id.tv_invoice_title, "厦门测试有限公司");
        type(info, R.id.tv_name, "张三");
        type(info, R.id.tv_phone, "13800125001");
        type(info, R.id.tv_address, "软件园二期 1 号");
        info.findViewById(R.id.ll_select_area).performClick();
        Phone.run(300);
        // The area picker is a PopupWindow taken from the application's shadow; pressing 确定
        // without changing it must fill the area with 福建省厦门市思明区.
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        HomeSteps.find(picker.getContentView(), "确定").performClick();
        assertEquals("福建省厦门市思明区", ((TextView) info.findViewById(R.id.tv_area)).getText().toString());
        // A second passes before submitting; success must close the screen with a toast.
        Phone.run(1000);
        info.findViewById(R.id.tv_btn_submit).performClick();
        assertTrue(Phone.runUntil(info::isFinishing, 5000));
        assertEquals("开票成功", ShadowToast.getTextOfLatestToast());

        Activity invoice = HomeSteps.open(HomeSteps.openWallet(), R.id.tv_wallet_invoice);
        Phone.run(1000);
        Activity history = HomeSteps.open(invoice, R.id.ll_invoice_history);
        assertTrue(String.valueOf(history), history instanceof HistoryInvoiceActivity);
        // The history shows the title after the 抬头： prefix.
        assertTrue(Phone.runUntil(() -> Phone.texts(history).contains("抬头：厦门测试有限公司"), 5000));
    }

    @Test
    public void nothingChosenOrLessThanTheLowestAmountIsRefused() {
        LoginSteps.loginAs("13800125002");
        paidTrip(0);
        Activity byTrip = openByTrip();
        Phone.run(1000);
        // Next with no trip selected must be refused with a toast.
        byTrip.findViewById(R.id.tv_next).performClick();
        Phone.run(300);
        assertEquals("请选择开票行程", ShadowToast.getTextOfLatestToast());
        tapFirstTrip(byTrip);
        byTrip.findViewById(R.id.tv_next).performClick();
        Phone.run(300);
        // With a tip of 0 the selected trip totals less than 100.0, so next is refused with that
        // lowest amount in the message.
        assertEquals("开票金额不能少于100.0元", ShadowToast.getTextOfLatestToast());
    }
}
