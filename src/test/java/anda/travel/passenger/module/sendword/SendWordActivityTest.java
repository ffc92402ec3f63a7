/*
 * Tests the words-for-the-driver screen reached from the taxi confirm panel. A destination is
 * picked so the panel appears, its words row opens a list of tags, and tapping a tag fills the
 * content and updates a count of characters left. The first test carries the chosen words back to
 * the confirm panel and checks they reach the StandinServer as the order's remark; the second
 * checks that tapping the same tag again takes the words back out.
 */
package anda.travel.passenger.module.sendword;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anda.travel.passenger.Phone;
import anda.travel.passenger.R;
import anda.travel.passenger.module.home.HomeSteps;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.module.home.taxi.TaxiFragmentTest;
import anda.travel.passenger.module.login.LoginSteps;
import standin.server.StandinServer;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SendWordActivityTest {
    /**
     * Logged in for the first test only; the server's orders are looked up by this number.
     */
    private static final String PHONE = "13800007777";

    @Rule
    public final Phone.Running phone = new Phone.Running();

    @Test
    public void aTagChosenForTheDriverGoesWithTheTaxiOrder() {
        LoginSteps.loginAs(PHONE);
        MainActivity main = TaxiFragmentTest.taxiTab();
        assertTrue(HomeSteps.pickAddress(main, R.id.tv_home_dest_address, "厦门站"));
        View confirm = main.findViewById(R.id.rl_confirm_lay);
        assertTrue(Phone.runUntil(() -> confirm.getVisibility() == View.VISIBLE, 5000));

        main.findViewById(R.id.ll_confirm_words).performClick();
        // Main is paused by hand while the words screen is in front and resumed after it finishes;
        // the words on the confirm panel are checked only after the resume.
        getInstrumentation().callActivityOnPause(main);
        Activity words = Phone.follow(1000);
        RecyclerView tags = (RecyclerView) words.findViewById(R.id.rv_money);
        // Exactly two tags must be laid out before the first is tapped.
        assertTrue(Phone.runUntil(() -> tags.getChildCount() == 2, 5000));
        tags.getChildAt(0).performClick();
        Phone.run(200);
        assertEquals("我已到上车点", ((TextView) words.findViewById(R.id.tv_content)).getText().toString());
        // The counter shows characters left: 20 with nothing chosen (second test), and 14 after
        // the six-character tag 我已到上车点.
        assertEquals("14", ((TextView) words.findViewById(R.id.tv_nums)).getText().toString());
        words.findViewById(R.id.tx_head_right).performClick();
        assertTrue(Phone.runUntil(words::isFinishing, 2000));
        getInstrumentation().callActivityOnResume(main);

        TextView shown = (TextView) main.findViewById(R.id.tv_confirm_words);
        // contentEquals compares with the CharSequence directly, without building a String.
        assertTrue(Phone.runUntil(() -> "我已到上车点".contentEquals(shown.getText()), 3000));
        main.findViewById(R.id.tv_confirm_call_taxi).performClick();
        assertTrue(Phone.runUntil(() -> !StandinServer.state().orders(PHONE).isEmpty(), 5000));
        List<JSONObject> orders = StandinServer.state().orders(PHONE);
        // The first order saved for this phone must carry the chosen words as its remark.
        assertEquals("我已到上车点", orders.get(0).getString("remark"));
    }

    @Test
    public void tappingTheTagAgainTakesTheWordBack() {
        // No login here, and main is not paused around the words screen.
        MainActivity main = TaxiFragmentTest.taxiTab();
        assertTrue(HomeSteps.pickAddress(main, R.id.tv_home_dest_address, "厦门站"));
        View confirm = main.findViewById(R.id.rl_confirm_lay);
        assertTrue(Phone.runUntil(() -> confirm.getVisibility() == View.VISIBLE, 5000));
        main.findViewById(R.id.ll_confirm_words).performClick();
        Activity words = Phone.follow(1000);
        RecyclerView tags = (RecyclerView) words.findViewById(R.id.rv_money);
        assertTrue(Phone.runUntil(() -> tags.getChildCount() == 2, 5000));

        tags.getChildAt(0).performClick();
        Phone.run(200);
        // A second tap on the same tag removes its words, leaving the default text in the content
        // view and the counter back at 20.
        tags.getChildAt(0).performClick();
        Phone.run(200);
        assertEquals("给司机捎句话", ((TextView) words.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("20", ((TextView) words.findViewById(R.id.tv_nums)).getText().toString());
    }
}
