package anda.travel.passenger.module.custom;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import anda.travel.passenger.Phone;
import anda.travel.passenger.R;
import anda.travel.passenger.module.custom.feedback.FeedbackActivity;
import anda.travel.passenger.module.custom.feedbacklist.FeedbackListActivity;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.module.login.LoginSteps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CustomActivityTest {
    @Rule
    public final Phone.Running phone = new Phone.Running();

    @Test
    public void feedbackSentFromTheHelpCentreShowsInTheHistory() {
        LoginSteps.loginAs("13900000201");
        Activity home = Phone.launch(MainActivity.class);
        Phone.run(300);
        home.findViewById(R.id.tv_menu_help).performClick();
        Activity help = Phone.follow(1000);
        assertTrue(String.valueOf(help), help instanceof CustomActivity);
        RecyclerView list = help.findViewById(R.id.recyclerView);
        assertTrue(Phone.runUntil(() -> list.getAdapter().getItemCount() > 0, 5000));
        help.findViewById(R.id.ll_feedback).performClick();
        Activity feedback = Phone.follow(1000);
        assertTrue(String.valueOf(feedback), feedback instanceof FeedbackActivity);

        ((TextView) feedback.findViewById(R.id.et_advice)).setText("车内空调太冷了");
        feedback.findViewById(R.id.btn_advice).performClick();
        assertTrue(Phone.runUntil(() -> "提交成功，可在历史反馈中查看".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("", ((TextView) feedback.findViewById(R.id.et_advice)).getText().toString());

        feedback.findViewById(R.id.tx_head_right).performClick();
        Activity history = Phone.follow(1000);
        assertTrue(String.valueOf(history), history instanceof FeedbackListActivity);
        assertTrue(Phone.runUntil(() -> Phone.texts(history).contains("车内空调太冷了"), 5000));
    }

    @Test
    public void feedbackNeedsFiveCharacters() {
        Activity feedback = Phone.launch(FeedbackActivity.class);
        TextView advice = feedback.findViewById(R.id.et_advice);
        advice.setText("太冷");
        assertFalse(feedback.findViewById(R.id.btn_advice).isEnabled());
        assertTrue(Phone.texts(feedback).contains("2/400"));
        advice.setText("太冷了太冷了");
        assertTrue(feedback.findViewById(R.id.btn_advice).isEnabled());
    }

    @Test
    public void feedbackRefusedByTheServerShowsAnError() {
        Activity feedback = Phone.launch(FeedbackActivity.class); // not logged in: no token
        ((TextView) feedback.findViewById(R.id.et_advice)).setText("车内空调太冷了");
        feedback.findViewById(R.id.btn_advice).performClick();
        assertTrue(Phone.runUntil(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("车内空调太冷了", ((TextView) feedback.findViewById(R.id.et_advice)).getText().toString());
    }
}
