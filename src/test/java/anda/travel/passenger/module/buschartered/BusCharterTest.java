/*
 * Tests chartered car ordering on the home screen's charter tab. pickCarTypeAndHalfDay accepts the
 * defaults in the car type and duration pickers. The tests then set the time and destination in
 * either order and expect a price, or press controls early and expect a toast naming the first
 * missing step. The main test also filters the guide driver list by tag, chooses a driver and
 * checks the order the server recorded. All tests share the main field, which openTab sets before
 * any helper uses it.
 */
package anda.travel.passenger.module.buschartered;

import android.app.Activity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import anda.travel.passenger.Phone;
import anda.travel.passenger.R;
import anda.travel.passenger.module.buschartered.driverguide.driverdetail.DriverGuideActivity;
import anda.travel.passenger.module.buschartered.driverguide.guidelist.DriverListActivity;
import anda.travel.passenger.module.home.HomeSteps;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.module.login.LoginSteps;
import standin.server.StandinServer;

import static anda.travel.passenger.module.home.HomeSteps.find;
import static anda.travel.passenger.module.home.HomeSteps.openTab;
import static anda.travel.passenger.module.home.HomeSteps.press;
import static anda.travel.passenger.module.home.HomeSteps.tap;
import static anda.travel.passenger.module.home.HomeSteps.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BusCharterTest {
    private static final String PHONE = "13800000004";
    /**
     * Set by each test from openTab; pickCarTypeAndHalfDay reads it, so that helper must only be
     * called afterwards.
     */
    private MainActivity main;

    @Rule
    public final Phone.Running phone = new Phone.Running();

    @Test
    public void charterWithAChosenGuideDriverIsOrdered() {
        LoginSteps.loginAs(PHONE);
        main = openTab("包车");
        pickCarTypeAndHalfDay();
        // Opens the time picker and confirms its default choice with the dialog's confirm button.
        press(main.findViewById(R.id.ll_select_time));
        tapInDialog("确定");
        assertTrue(HomeSteps.pickAddress(main, R.id.tv_dest_address, "厦门站"));
        assertTrue(Phone.runUntil(() -> Phone.texts(main).contains("厦门站"), 10000));
        // The estimate shows only after car type, duration, time and destination are all set. The
        // test expects this fixed amount for these choices.
        assertTrue(Phone.runUntil(() -> Phone.texts(main).contains("约8.00元"), 10000));

        press(main.findViewById(R.id.tv_guide_driver));
        Activity list = Phone.follow(4000);
        assertTrue(list instanceof DriverListActivity);
        Phone.runUntil(() -> Phone.texts(list).contains("张师傅"), 10000);
        assertTrue(Phone.texts(list).contains("李师傅"));
        press(list.findViewById(R.id.ll_tag_filtering));
        // The tag filter is a PopupWindow and not part of the activity's views, so its content is
        // taken from the application shadow's latest popup.
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View tag = find(filter, "金牌司机");
        // The label and its check box share a parent, so the box is looked up from the label's
        // parent.
        CheckedTextView box = ((View) tag.getParent()).findViewById(R.id.ctv_tag);
        assertNotNull(box.getCheckMarkDrawable());
        box.performClick();
        assertTrue(box.isChecked());
        filter.findViewById(R.id.tv_confirm).performClick();
        // Confirming the filter must reload the list without the driver who lacks that tag.
        assertTrue(Phone.runUntil(() -> !Phone.texts(list).contains("李师傅"), 5000));
        tap(list, "张师傅");
        Activity guide = Phone.follow(4000);
        assertTrue(guide instanceof DriverGuideActivity);
        guide.findViewById(R.id.tv_confirm).performClick();
        // The chosen driver's summary line, with name, plate, car model and colour, must appear on
        // the main screen.
        assertTrue(Phone.runUntil(() -> Phone.texts(main).contains("张师傅 闽D·D1234 比亚迪 秦 白色"), 5000));

        press(main.findViewById(R.id.tv_confirm));
        assertTrue(Phone.runUntil(() -> !StandinServer.state().orders(PHONE).isEmpty(), 10000));
        List<JSONObject> orders = StandinServer.state().orders(PHONE);
        // The order must carry this charter business UUID and the chosen destination, and a
        // driverUuid with the "DRV" prefix because a guide driver was chosen.
        assertEquals("BUSI6", orders.get(0).getString("busiUuid"));
        assertEquals("厦门站", orders.get(0).getString("destTitle"));
        assertTrue(orders.get(0).getString("driverUuid").startsWith("DRV"));
        // After the order, the form resets, which clears the car type field.
        assertTrue(Phone.runUntil(() -> ((TextView) main.findViewById(R.id.tv_select_car_type)).length() == 0, 2000));
    }

    @Test
    public void aTimePickedAfterTheDestinationIsPriced() {
        LoginSteps.loginAs(PHONE);
        main = openTab("包车");
        pickCarTypeAndHalfDay();
        assertTrue(HomeSteps.pickAddress(main, R.id.tv_dest_address, "厦门站"));
        press(main.findViewById(R.id.ll_select_time));
        tapInDialog("确定");
        assertTrue(Phone.runUntil(() -> Phone.texts(main).contains("约8.00元"), 10000));
    }

    @Test
    public void stepsOutOfOrderAreRefused() {
        LoginSteps.loginAs(PHONE);
        main = openTab("包车");
        press(main.findViewById(R.id.tv_guide_driver));
        assertEquals("请选择用车天数", ShadowToast.getTextOfLatestToast());
        press(main.findViewById(R.id.ll_select_time));
        assertEquals("请选择用车天数", ShadowToast.getTextOfLatestToast());
        press(main.findViewById(R.id.tv_confirm));
        assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());
        pickCarTypeAndHalfDay();
        press(main.findViewById(R.id.tv_guide_driver));
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        // Waits for this address text to appear on the main screen before pressing confirm, and
        // the test then expects the destination prompt.
        Phone.runUntil(() -> Phone.texts(main).contains("莲坂"), 10000);
        press(main.findViewById(R.id.tv_confirm));
        assertEquals("请选择终点", ShadowToast.getTextOfLatestToast());
    }

    private void pickCarTypeAndHalfDay() {
        press(main.findViewById(R.id.tv_select_car_type));
        Phone.runUntil(() -> Phone.texts(main).contains("选择车型"), 10000);
        tap(main, "确定");
        press(main.findViewById(R.id.ll_select_days));
        tap(main, "确定");
        // Each picker is confirmed with its default, which must give the car type and half-day
        // labels checked here.
        assertTrue(Phone.texts(main).containsAll(java.util.Arrays.asList("经济型", "0.5天")));
    }
}
