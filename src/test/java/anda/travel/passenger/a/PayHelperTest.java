package anda.travel.passenger.a;

import android.app.Activity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import anda.travel.passenger.Phone;
import anda.travel.passenger.event.PayEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PayHelperTest {
    private final List<PayEvent> events = new CopyOnWriteArrayList<>();

    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onPayEvent(PayEvent e) {
        events.add(e);
    }

    @Test
    public void anUnpaidAlipayAnswerIsAFailedPayment() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayHelper.getInstance().pay(activity, "orderInfo", PayHelper.TYPE_PAY);
        assertTrue(Phone.runUntil(() -> !events.isEmpty(), 3000));
        assertEquals(2, events.get(0).type);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        PayHelper.getInstance().pay(activity, "orderInfo", PayHelper.TYPE_RECHARGE);
        assertTrue(Phone.runUntil(() -> events.size() == 2, 3000));
        assertEquals("充值失败", ShadowToast.getTextOfLatestToast());
    }
}
