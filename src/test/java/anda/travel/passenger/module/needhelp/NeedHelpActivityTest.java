/*
 * Files a complaint for an order through NeedHelpActivity. open launches it with the order uuid as
 * an extra. The test checks the toasts that block a commit with no tag chosen and with an empty
 * "other" reason. It then commits a typed reason and opens the screen again to see the reason
 * shown and the commit button hidden.
 */
package anda.travel.passenger.module.needhelp;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import anda.travel.passenger.Phone;
import anda.travel.passenger.R;
import anda.travel.passenger.module.login.LoginSteps;
import anda.travel.passenger.service.socket.SocketServiceTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NeedHelpActivityTest {
    @Rule
    public final Phone.Running phone = new Phone.Running();

    @Test
    public void aComplaintIsSentAndShownAsBeingHandled() throws Exception {
        LoginSteps.loginAs("13900000501");
        String order = SocketServiceTest.placeOrder();
        Activity help = open(order);
        RecyclerView tags = help.findViewById(R.id.recycler_view);
        assertTrue(Phone.runUntil(() -> tags.getAdapter().getItemCount() > 1, 5000)); // tags + "other"

        help.findViewById(R.id.btn_commit).performClick();
        // Committing before any tag is chosen is refused with the least_one_tag toast.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.least_one_tag), ShadowToast.getTextOfLatestToast());

        Phone.run(200); // ButterKnife takes the next click after the looper ran
        // Choosing the other-reason entry makes typed text required, so an empty commit gives the
        // input_complain_reason toast.
        help.findViewById(R.id.otherReason_ll).performClick();
        help.findViewById(R.id.btn_commit).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.input_complain_reason), ShadowToast.getTextOfLatestToast());

        ((TextView) help.findViewById(R.id.edit_complain)).setText("司机不认路");
        Phone.run(200);
        help.findViewById(R.id.btn_commit).performClick();
        String received = RuntimeEnvironment.getApplication().getString(R.string.receive_complain);
        // The receive_complain toast comes after the server answers, so the test waits for it
        // instead of checking at once.
        assertTrue(Phone.runUntil(() -> received.equals(ShadowToast.getTextOfLatestToast()), 5000));

        Activity again = open(order);
        // For the same order, a fresh screen shows the filed reason and hides commit, so a
        // complaint cannot be filed twice from it.
        assertTrue(Phone.runUntil(() -> "司机不认路".equals(((TextView) again.findViewById(R.id.tv_complaint)).getText().toString()), 5000));
        assertEquals(View.GONE, again.findViewById(R.id.btn_commit).getVisibility());
    }

    /**
     * Builds the intent with the order uuid under "KEY_ORDER_UUID" and launches the screen with
     * it.
     */
    private static Activity open(String orderUuid) {
        return Phone.launch(NeedHelpActivity.class, new Intent(RuntimeEnvironment.getApplication(), NeedHelpActivity.class)
                .putExtra("KEY_ORDER_UUID", orderUuid)); // as NeedHelpActivity.start from the order screen
    }
}
