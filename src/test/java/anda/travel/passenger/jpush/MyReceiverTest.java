/*
 * Sends JPush message broadcasts to the app while a screen is open. It checks that a message whose
 * JSON has isPopUps 1 raises a dialog showing its content, while isPopUps 2 and text that is not
 * JSON raise no dialog. receive delivers each broadcast and then runs the looper 300 ms, so the
 * receiver's work is done before the assertions.
 */
package anda.travel.passenger.jpush;

import android.app.Activity;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import anda.travel.passenger.Phone;
import anda.travel.passenger.module.custom.CustomActivity;
import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {
    @Rule
    public final Phone.Running phone = new Phone.Running();

    @Test
    public void aSystemMessageFromJPushPopsUpOnTheOpenScreen() {
        Activity screen = Phone.launch(CustomActivity.class);
        receive(screen, "{\"typeStr\":\"系统通知\",\"content\":\"春节期间服务调整\",\"isPopUps\":1}");
        // The dialog can appear after a delay, so this polls up to 3000 ms for a latest dialog
        // that is showing.
        assertTrue(Phone.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing(), 3000));
        assertTrue(Phone.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("春节期间服务调整"));
    }

    @Test
    public void quietOrBadMessagesDoNotPopUp() {
        Activity screen = Phone.launch(CustomActivity.class);
        receive(screen, "{\"typeStr\":\"系统通知\",\"content\":\"静默\",\"isPopUps\":2}");
        receive(screen, "not json");
        Phone.run(500);
        // The latest dialog stays null only if no dialog was created at all during this test, so
        // both broadcasts above must have been ignored.
        assertNull(ShadowDialog.getLatestDialog());
    }

    private static void receive(Activity screen, String message) {
        // setPackage limits delivery to this app's own receivers.
        screen.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(screen.getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, message));
        Phone.run(300);
    }
}
