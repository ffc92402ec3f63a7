/*
 * Robolectric tests of the order detail (trip) screen for a special-car order. takenOrder goes
 * from home to a called order, has the server mark it taken, and returns the detail screen that
 * follows. The order's uuid comes back through a one-element array. Each test then moves the order
 * on the server with moveOrder to cancel, pay, rate, track the driver or pick a coupon, and checks
 * what the screen and its dialogs show. payWith picks a pay type in whichever pay dialog is
 * showing. Each test uses its own phone number, so that user's order list holds only this order.
 */
package anda.travel.passenger.module.detail;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import anda.travel.passenger.Phone;
import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.module.home.HomeSteps;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.module.needhelp.NeedHelpActivity;
import anda.travel.passenger.module.selectcoupon.SelectCouponActivity;
import anda.travel.utils.MoneyUtils;
import standin.server.StandinServer;

import static anda.travel.passenger.module.home.HomeSteps.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {
    @Rule
    public final Phone.Running phone = new Phone.Running();

    /** From home to the trip screen of an order that a driver took. */
    private static Activity takenOrder(String phone, String[] uuid) {
        MainActivity home = HomeSteps.home(phone);
        HomeSteps.chooseDestination(home, "厦门北站");
        // The uuid is written into the caller's array, because the method already returns the
        // detail screen.
        uuid[0] = HomeSteps.call(home);
        StandinServer.moveOrder(uuid[0], "take");
        Activity detail = Phone.follow(5000);
        // Home is paused and stopped, as the system does once the detail screen covers it.
        HomeSteps.away(home);
        // The cancel entry showing marks the screen as loaded for a taken order.
        Phone.runUntil(() -> Phone.texts(detail).contains(detail.getString(R.string.detail_cancel_order)), 5000);
        return detail;
    }

    /** Taps the pay type with this name in the pay dialog, then "pay". */
    private static void payWith(String payType) {
        // getShownDialogs can still list dialogs that were dismissed, so only those still showing
        // are searched.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            View name = d.isShowing() ? find(d.getWindow().getDecorView(), payType) : null;
            if (name == null) continue;
            ((View) name.getParent()).performClick();
            Phone.run(450);
            d.findViewById(R.id.tv_confirm_pay).performClick();
            return;
        }
        // Reached when no showing dialog holds the pay type's label.
        throw new AssertionError("no pay dialog with " + payType);
    }

    @Test
    public void cancellingATakenOrderAsksForAReason() {
        String[] uuid = new String[1];
        Activity detail = takenOrder("13800000201", uuid);
        find(detail.getWindow().getDecorView(), detail.getString(R.string.detail_cancel_order)).performClick();
        Activity confirm = Phone.follow(2000);
        confirm.findViewById(R.id.tv_cancel_confirm).performClick();
        Activity reasons = Phone.follow(3000);
        reasons.findViewById(R.id.tv_submit).performClick();
        // Submitting before any reason is picked gives the not_select_reason_hint toast.
        assertEquals(reasons.getString(R.string.not_select_reason_hint), ShadowToast.getTextOfLatestToast());

        RecyclerView list = reasons.findViewById(R.id.rv_cancel_order_reason_list);
        Phone.runUntil(() -> list.getChildCount() > 1, 5000);
        assertTrue(Phone.texts(reasons).contains("司机太远"));
        // Taps the third laid-out row of the reason list.
        list.getChildAt(2).performClick();
        Phone.run(450);
        reasons.findViewById(R.id.tv_submit).performClick();
        // On success the reason screen finishes and toasts "提交成功"; back then resumes the detail
        // screen, which shows it as canceled.
        assertTrue(Phone.runUntil(reasons::isFinishing, 5000));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        HomeSteps.back(detail);
        assertTrue(Phone.runUntil(() -> Phone.texts(detail).contains(detail.getString(R.string.canceled)), 5000));
    }

    @Test
    public void anUnpaidTripCannotBePaidWithAnEmptyWalletOrAnUnfinishedAlipay() {
        String[] uuid = new String[1];
        Activity detail = takenOrder("13800000202", uuid);
        for (String step : new String[]{"arrive", "start", "end"}) StandinServer.moveOrder(uuid[0], step);
        // Once the trip ends, the pay dialog opens on its own and offers "余额支付".
        Phone.runUntil(() -> HomeSteps.dialogTexts().contains("余额支付"), 5000);
        payWith("余额支付");
        assertTrue(Phone.runUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Waits out the double-tap guard before tv_pay reopens the pay dialog for the Alipay
        // attempt.
        Phone.run(450);
        detail.findViewById(R.id.tv_pay).performClick();
        Phone.runUntil(() -> HomeSteps.dialogTexts().contains("支付宝支付"), 5000);
        payWith("支付宝支付");
        assertTrue(Phone.runUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // After both failures the order stays on the paying screen.
        assertTrue(Phone.texts(detail).contains(detail.getString(R.string.paying_title)));
    }

    @Test
    public void aPaidTripIsRated() {
        String[] uuid = new String[1];
        Activity detail = takenOrder("13800000203", uuid);
        // The server also marks the order paid, so the screen moves on to rating.
        for (String step : new String[]{"arrive", "start", "end", "pay"}) StandinServer.moveOrder(uuid[0], step);
        Phone.runUntil(() -> Phone.texts(detail).contains("准时"), 5000);
        ((android.widget.RatingBar) detail.findViewById(R.id.rb_driver)).setRating(5);
        find(detail.getWindow().getDecorView(), "准时").performClick();
        ((TextView) detail.findViewById(R.id.et_remark)).setText("很好");
        detail.findViewById(R.id.tv_submit).performClick();
        assertTrue(Phone.runUntil(() -> detail.getString(R.string.eva_successe).equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(Phone.texts(detail).contains(detail.getString(R.string.completed_title)));
        // This phone has a single order, which get(0) returns; its orderRate holds what was
        // submitted.
        JSONObject rate = StandinServer.state().orders("13800000203").get(0).getJSONObject("orderRate");
        assertEquals("准时", rate.getString("tags"));
        assertEquals("很好", rate.getString("remark"));
    }

    /** Where the map draws the driver's car, or null. */
    private static LatLng car(Activity detail, String driverUuid) {
        AMap map = ((MapView) detail.findViewById(R.id.map_view)).getMap();
        // The driver's car is the marker whose attached object equals the driver uuid; null if no
        // such marker is drawn.
        for (Marker m : map.getMapScreenMarkers()) if (driverUuid.equals(m.getObject())) return m.getPosition();
        return null;
    }

    @Test
    public void theCarFollowsTheDriversPositionAndHelpOpensForTheOrder() {
        String[] uuid = new String[1];
        Activity detail = takenOrder("13800000204", uuid);
        String driver = StandinServer.state().orders("13800000204").get(0).getString("driverUuid");
        Phone.runUntil(() -> car(detail, driver) != null, 5000);
        LatLng first = car(detail, driver);
        // Waits up to 12 s for the car marker to move from its first position.
        assertTrue(Phone.runUntil(() -> !first.equals(car(detail, driver)), 12000));

        find(detail.getWindow().getDecorView(), detail.getString(R.string.detail_help)).performClick();
        Activity help = Phone.follow(2000);
        assertTrue(String.valueOf(help), help instanceof NeedHelpActivity);
        // Help opens NeedHelpActivity carrying this order's uuid.
        assertEquals(uuid[0], help.getIntent().getStringExtra("KEY_ORDER_UUID"));
    }

    @Test
    public void aPayingOrderOffersItsCouponAndTheAmountFollowsThePick() {
        String[] uuid = new String[1];
        Activity detail = takenOrder("13800000205", uuid);
        // The coupon is redeemed after the order is taken and before the trip ends, so it is
        // available when the fare is billed.
        Application.getAppComponent().userRepository().redeemCoupon(StandinServer.state().redeemCode()).toBlocking().first();
        for (String step : new String[]{"arrive", "start", "end"}) StandinServer.moveOrder(uuid[0], step);
        double total = StandinServer.state().orders("13800000205").get(0).getDoubleValue("totalFare");
        // The two amount texts differ by the 10-yuan coupon; with a totalFare of 35, less is "需支付"
        // + format(25) + "元".
        String less = "需支付" + MoneyUtils.format(total - 10) + "元", full = "需支付" + MoneyUtils.format(total) + "元";
        assertTrue(Phone.runUntil(() -> HomeSteps.dialogTexts().contains(less), 5000));

        // Closes the pay dialog that opened with the coupon applied, so the coupon entry on the
        // screen can be tapped.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) d.findViewById(R.id.tv_dialog_pay_cancel).performClick();
        }
        Phone.runUntil(() -> HomeSteps.dialogTexts().isEmpty(), 2000);
        detail.findViewById(R.id.tv_paying_coupon).performClick();
        Activity select = Phone.follow(2000);
        assertTrue(String.valueOf(select), select instanceof SelectCouponActivity);
        HomeSteps.away(detail);
        // Selecting "no coupon" and going back should bring the pay dialog back at the full fare.
        Phone.runUntil(() -> select.findViewById(R.id.ll_select_none) != null, 5000);
        assertTrue(Phone.texts(select).contains("有1张可用优惠券"));
        select.findViewById(R.id.ll_select_none).performClick();
        select.onBackPressed();
        HomeSteps.back(detail);
        // The select screen is destroyed by hand after back, so its lifecycle ends as it would
        // when the screen closes.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(select);
        assertTrue(full + HomeSteps.dialogTexts(), Phone.runUntil(() -> HomeSteps.dialogTexts().contains(full), 5000));
    }
}
