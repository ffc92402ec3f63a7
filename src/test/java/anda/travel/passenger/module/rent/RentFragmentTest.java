package anda.travel.passenger.module.rent;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anda.travel.passenger.Phone;
import anda.travel.passenger.R;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.module.login.LoginSteps;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RentFragmentTest {
    @Before
    public void boot() throws Exception {
        Phone.boot();
    }

    @After
    public void close() {
        Phone.shutdown();
    }

    @Test
    public void rentTabShowsTheHotlineAndCallsIt() {
        LoginSteps.loginAs("13800000001");
        MainActivity main = Phone.launch(MainActivity.class);
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tl_home_business);
        Phone.runUntil(() -> tabs.getTabCount() > 0, 5000);
        System.out.println("TABS " + tabs.getTabCount());
        for (int i = 0; i < tabs.getTabCount(); i++) System.out.println("TAB " + tabs.getTabAt(i).getText());
        select(tabs, "租车");
        Phone.runUntil(() -> Phone.texts(main).contains("租车热线：4000000000"), 5000);
        System.out.println("TEXTS " + Phone.texts(main));
        main.findViewById(R.id.tv_call).performClick();
        Phone.run(200);
        Intent call = shadowOf(main.getApplication()).getNextStartedActivity();
        System.out.println("CALL " + call);
    }

    static void select(TabLayout tabs, String name) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (name.contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        }
    }
}
