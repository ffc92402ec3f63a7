/*
 * Checks the message centre. After logging in and placing an order through
 * SocketServiceTest.placeOrder, the menu opens MessageActivity, whose list shows a single "下单成功"
 * row that opens MessageDetailActivity with its text. While logged out, the screen shows the
 * login-expired toast and no rows. recycler finds the RecyclerView inside the refresh view.
 */
package anda.travel.passenger.module.message;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import anda.travel.passenger.Phone;
import anda.travel.passenger.R;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.module.login.LoginSteps;
import anda.travel.passenger.module.message.messagedetail.MessageDetailActivity;
import anda.travel.passenger.service.socket.SocketServiceTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {
    @Rule
    public final Phone.Running phone = new Phone.Running();

    @Test
    public void anOrderMessageOpensItsDetail() throws Exception {
        LoginSteps.loginAs("13900000401");
        SocketServiceTest.placeOrder();
        Activity home = Phone.launch(MainActivity.class);
        // 300 ms lets home finish starting before the menu tap.
        Phone.run(300);
        home.findViewById(R.id.tv_menu_message).performClick();
        Activity messages = Phone.follow(1000);
        assertTrue(String.valueOf(messages), messages instanceof MessageActivity);
        assertTrue(Phone.runUntil(() -> Phone.texts(messages).contains("下单成功"), 5000));
        RecyclerView list = recycler(messages.findViewById(R.id.refresh_view));
        // There must be exactly one row, for the single order placed above.
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).performClick();
        Activity detail = Phone.follow(1000);
        assertTrue(String.valueOf(detail), detail instanceof MessageDetailActivity);
        assertTrue(Phone.runUntil(() -> Phone.texts(detail).contains("订单已提交，正在为您派车"), 3000));
    }

    @Test
    public void messagesNeedALogin() {
        Activity messages = Phone.launch(MessageActivity.class);
        assertTrue(Phone.runUntil(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(0, recycler(messages.findViewById(R.id.refresh_view)).getChildCount());
    }

    /**
     * Returns the first RecyclerView found in a depth-first, pre-order walk, or null when the tree
     * has none.
     */
    private static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView r = recycler(((ViewGroup) view).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
