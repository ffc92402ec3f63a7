/*
 * Robolectric tests of the custom-car form on the home screen's "定制用车" tab. One test fills the
 * start and end times, the count, the name, the mobile and a remark, and submits. It expects the
 * form cleared, the request listed under its name with the complain_status_do status, and the
 * detail showing every field. The other test walks the validation toasts in the order the form
 * checks them. press is used for taps that come in quick succession, because it waits out the
 * app's double-tap guard.
 */
package anda.travel.passenger.module.custom_use_car;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import anda.travel.passenger.Phone;
import anda.travel.passenger.R;
import anda.travel.passenger.module.custom_order_list.CustomOrderListActivity;
import anda.travel.passenger.module.custom_order_list.customdetail.CustomOrderDetailActivity;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.module.login.LoginSteps;

import static anda.travel.passenger.module.home.HomeSteps.openTab;
import static anda.travel.passenger.module.home.HomeSteps.press;
import static anda.travel.passenger.module.home.HomeSteps.tap;
import static anda.travel.passenger.module.home.HomeSteps.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CustomCarTest {
    private MainActivity main;

    @Rule
    public final Phone.Running phone = new Phone.Running();

    @Before
    public void open() {
        // Login precedes openTab so the tab opens for this user.
        LoginSteps.loginAs("13800000003");
        main = openTab("定制用车");
    }

    @Test
    public void requestIsSentThenListedWithItsDetail() {
        pickDates();
        fill("3", "王五", "13912345678");
        ((TextView) main.findViewById(R.id.et_remark)).setText("去机场");
        // press rather than a bare click, because the previous presses fall within the 400 ms
        // guard window.
        press(main.findViewById(R.id.tv_confirm));
        // The wait is not asserted; a missing dialog fails at tapInDialog.
        Phone.runUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null, 10000);
        tapInDialog("我知道了");
        // After a successful request, the form is cleared.
        assertEquals("", ((TextView) main.findViewById(R.id.et_name)).getText().toString());

        press(main.findViewById(R.id.tv_goto_order_list));
        Activity list = Phone.follow(4000);
        assertTrue(list instanceof CustomOrderListActivity);
        Phone.runUntil(() -> Phone.texts(list).contains("王五"), 10000);
        // A new request shows the complain_status_do status text in the list.
        assertTrue(Phone.texts(list).contains(list.getString(R.string.complain_status_do)));
        tap(list, "王五");
        Activity detail = Phone.follow(4000);
        assertTrue(detail instanceof CustomOrderDetailActivity);
        Phone.runUntil(() -> Phone.texts(detail).contains("3人"), 10000);
        assertTrue(Phone.texts(detail).containsAll(java.util.Arrays.asList("去机场", "王五", "13912345678")));
    }

    @Test
    public void incompleteOrWrongFormIsRefused() {
        // An end time cannot be picked before a start time, so the first toast asks for the start.
        press(main.findViewById(R.id.ll_end_time));
        assertEquals("请选择开始用车时间", ShadowToast.getTextOfLatestToast());
        press(main.findViewById(R.id.tv_confirm));
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        pickDates();
        press(main.findViewById(R.id.tv_confirm));
        assertEquals("请填写用车人数", ShadowToast.getTextOfLatestToast());
        ((TextView) main.findViewById(R.id.et_number)).setText("0");
        // The short run lets the count field react: "0" brings up a toast and the field is
        // emptied.
        Phone.run(100);
        assertEquals("用车人数需大于0", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) main.findViewById(R.id.et_number)).getText().toString());
        // The count and name pass, and the 7-digit mobile "1391234" fails the contact format
        // check.
        fill("2", "王五", "1391234");
        press(main.findViewById(R.id.tv_confirm));
        assertEquals("请填写正确的联系方式", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Accepts each picker's default with "确定"; start is picked before end because end is refused
     * without a start.
     */
    private void pickDates() {
        press(main.findViewById(R.id.ll_start_time));
        tap(main, "确定");
        press(main.findViewById(R.id.ll_end_time));
        tap(main, "确定");
    }

    /**
     * Only sets the texts; nothing is submitted here.
     */
    private void fill(String count, String name, String mobile) {
        ((TextView) main.findViewById(R.id.et_number)).setText(count);
        ((TextView) main.findViewById(R.id.et_name)).setText(name);
        ((TextView) main.findViewById(R.id.et_mobile)).setText(mobile);
    }
}
