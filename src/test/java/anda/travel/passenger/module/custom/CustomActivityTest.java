/*
 * Robolectric tests of the help centre's feedback flow and of the overlay that a screenshot brings
 * up. One test goes from the home menu to help, sends feedback and finds it in the history. Two
 * tests launch the feedback screen directly, one to check the length rule and one, without login,
 * to check a server refusal. The screenshot test fakes a media-store entry so the screen shows its
 * overlay. From that overlay it opens feedback with the shot attached, or opens a share dialog.
 * screenshot and overlay are the helpers that make and find that window.
 */
package anda.travel.passenger.module.custom;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import anda.travel.passenger.Phone;
import anda.travel.passenger.R;
import anda.travel.passenger.module.custom.feedback.FeedbackActivity;
import anda.travel.passenger.module.custom.feedbacklist.FeedbackListActivity;
import anda.travel.passenger.module.home.HomeSteps;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.module.login.LoginSteps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomActivityTest {
    @Rule
    public final Phone.Running phone = new Phone.Running();

    @Test
    public void feedbackSentFromTheHelpCentreShowsInTheHistory() {
        LoginSteps.loginAs("13900000201");
        // The short run lets the home screen settle before the help menu entry is tapped.
        Activity home = Phone.launch(MainActivity.class);
        Phone.run(300);
        home.findViewById(R.id.tv_menu_help).performClick();
        Activity help = Phone.follow(1000);
        assertTrue(String.valueOf(help), help instanceof CustomActivity);
        RecyclerView list = help.findViewById(R.id.recyclerView);
        // Waits until the help list has loaded at least one item before moving on to feedback.
        assertTrue(Phone.runUntil(() -> list.getAdapter().getItemCount() > 0, 5000));
        help.findViewById(R.id.ll_feedback).performClick();
        Activity feedback = Phone.follow(1000);
        assertTrue(String.valueOf(feedback), feedback instanceof FeedbackActivity);

        ((TextView) feedback.findViewById(R.id.et_advice)).setText("车内空调太冷了");
        feedback.findViewById(R.id.btn_advice).performClick();
        // After a successful send, the toast points to the history and the input is cleared.
        assertTrue(Phone.runUntil(() -> "提交成功，可在历史反馈中查看".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("", ((TextView) feedback.findViewById(R.id.et_advice)).getText().toString());

        // The header's right-hand entry opens the feedback history.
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
        // Two characters keep the submit button off and the counter at "2/400"; six characters
        // turn it on.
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
        // Without a token the server refuses the send, and the typed text is kept rather than
        // cleared.
        assertTrue(Phone.runUntil(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("车内空调太冷了", ((TextView) feedback.findViewById(R.id.et_advice)).getText().toString());
    }

    @Test
    public void aScreenshotOffersFeedbackWithTheShotAndSharing() throws IOException {
        LoginSteps.loginAs("13900000202");
        // Robolectric must report the overlay permission as granted for the screen to add its
        // overlay window.
        ShadowSettings.setCanDrawOverlays(true);
        Activity home = Phone.launch(MainActivity.class);
        String shot = screenshot(home, "Screenshot_home.png");
        // The overlay's tv_feedback opens the feedback screen carrying the shot.
        overlay(home).findViewById(R.id.tv_feedback).performClick();
        Activity feedback = Phone.follow(1000);
        assertTrue(String.valueOf(feedback), feedback instanceof FeedbackActivity);
        // Home is paused and stopped, as the system does once feedback covers it.
        HomeSteps.away(home);
        // The path the media store gave the shot reaches the feedback screen as an intent extra.
        assertEquals(shot, feedback.getIntent().getStringExtra("SCREEN_SHOT_FEEDBACK_PATH"));
        RecyclerView images = feedback.findViewById(R.id.recyclerView);
        // The image list shows the one shot plus the add button, so it has exactly two items.
        assertEquals("the shot and the add button", 2, images.getAdapter().getItemCount());

        screenshot(feedback, "Screenshot_feedback.png");
        // A second shot, taken on the feedback screen, brings up its own overlay; sharing from it
        // opens a dialog with "朋友圈" and closes the overlay.
        overlay(feedback).findViewById(R.id.tv_share).performClick();
        assertTrue(Phone.runUntil(() -> HomeSteps.dialogTexts().contains("朋友圈"), 3000));
        assertNull("the overlay closes", overlay(feedback));
    }

    /**
     * The system saves a screenshot in the media store, which tells the observers (Robolectric's
     * media store keeps the row but tells no one, so the test does); the screen then waits 1.5 s
     * for the file before it shows its overlay. Returns the path the store gave the file.
     */
    private static String screenshot(Activity screen, String name) throws IOException {
        ContentResolver media = screen.getContentResolver();
        ContentValues shot = new ContentValues();
        shot.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        shot.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/Screenshots");
        shot.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shot);
        try (OutputStream out = media.openOutputStream(uri)) {
            // A 108×192 blank PNG is written so the file has real content behind the store row.
            Bitmap.createBitmap(108, 192, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        media.notifyChange(uri, null);
        // Idling the main looper for 1600 ms covers the screen's 1.5 s wait, with 100 ms to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertNotNull("no overlay on " + screen, overlay(screen));
        // The DATA column holds the file path the store assigned, which is what the feedback extra
        // is compared with.
        try (Cursor row = media.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            assertTrue(row.moveToFirst());
            return row.getString(0);
        }
    }

    /** The overlay window that the screen shows, if any. */
    private static View overlay(Activity screen) {
        // Among the windows Robolectric has added, the match must belong to this screen and
        // contain tv_share. An overlay of another screen is never returned, and a closed overlay
        // gives null.
        ShadowWindowManagerImpl windows = Shadow.extract(screen.getWindowManager());
        for (View v : windows.getViews()) {
            if (v.getContext() == screen && v.findViewById(R.id.tv_share) != null) return v;
        }
        return null;
    }
}
