package anda.travel.passenger.module.bustransport;

import android.app.Activity;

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
public class BusTicketTest {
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
        LoginSteps.loginAs("13800000002");
        MainActivity main = openTab("城际巴士");
        System.out.println("P1 " + Phone.texts(main));
        main.findViewById(R.id.tv_origin_address).performClick();
        Activity cities = Phone.follow(3000);
        System.out.println("P2 " + cities + " " + Phone.texts(cities));
        tap(cities, "厦门市");
        Phone.follow(1000);
        main.findViewById(R.id.tv_dest_address).performClick();
        cities = Phone.follow(3000);
        System.out.println("P3 " + cities + " " + Phone.texts(cities));
        tap(cities, "福州市");
        Phone.follow(1000);
        main.findViewById(R.id.ll_select_time).performClick();
        Phone.run(300);
        System.out.println("P4 " + Phone.texts(main));
        tap(main, "确定");
        main.findViewById(R.id.tv_search).performClick();
        Activity routes = Phone.follow(3000);
        Phone.run(1000);
        System.out.println("P5 " + routes + " " + Phone.texts(routes));
        routes.findViewById(R.id.tv_next_day).performClick();
        Phone.run(1000);
        System.out.println("P5b " + routes + " " + Phone.texts(routes));
        tap(routes, "90.0元");
        Activity confirm = Phone.follow(3000);
        Phone.run(1000);
        System.out.println("P6 " + confirm + " " + Phone.texts(confirm));
        confirm.findViewById(R.id.tv_pay).performClick();
        Phone.run(2000);
        System.out.println("P7 toast " + ShadowToast.getTextOfLatestToast());
        tapInDialog(confirm.getString(R.string.pay_by_alipay));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_pay).performClick();
        Phone.run(300);
        System.out.println("P8 " + ShadowToast.getTextOfLatestToast());
        Phone.run(3000);
        System.out.println("P9 " + ShadowToast.getTextOfLatestToast() + " " + Phone.top() + " " + Phone.texts(Phone.top()));
    }
}
