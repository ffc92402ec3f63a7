package anda.travel.passenger.module.custom_use_car;

import android.app.Activity;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import anda.travel.passenger.Phone;
import anda.travel.passenger.R;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.module.login.LoginSteps;

import static anda.travel.passenger.module.HomePanelSteps.openTab;
import static anda.travel.passenger.module.HomePanelSteps.tap;
import static anda.travel.passenger.module.HomePanelSteps.tapInDialog;

@RunWith(RobolectricTestRunner.class)
public class CustomCarTest {
    @Before
    public void boot() throws Exception {
        Phone.boot();
    }

    @After
    public void close() {
        Phone.shutdown();
    }

    @Test
    public void probe() {
        LoginSteps.loginAs("13800000003");
        MainActivity main = openTab("定制用车");
        System.out.println("C1 " + Phone.texts(main));
        main.findViewById(R.id.ll_start_time).performClick();
        Phone.run(200);
        tap(main, "确定");
        main.findViewById(R.id.ll_end_time).performClick();
        Phone.run(200);
        tap(main, "确定");
        ((TextView) main.findViewById(R.id.et_number)).setText("3");
        ((TextView) main.findViewById(R.id.et_name)).setText("王五");
        ((TextView) main.findViewById(R.id.et_mobile)).setText("13912345678");
        ((TextView) main.findViewById(R.id.et_remark)).setText("去机场");
        main.findViewById(R.id.tv_confirm).performClick();
        Phone.run(2000);
        System.out.println("C2 " + ShadowToast.getTextOfLatestToast() + " " + Phone.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView().getContext() instanceof Activity ? main : main));
        tapInDialog("我知道了");
        main.findViewById(R.id.tv_goto_order_list).performClick();
        Activity list = Phone.follow(3000);
        Phone.run(1000);
        System.out.println("C3 " + list + " " + Phone.texts(list));
        tap(list, "王五");
        Activity detail = Phone.follow(3000);
        Phone.run(1000);
        System.out.println("C4 " + detail + " " + Phone.texts(detail));
    }
}
