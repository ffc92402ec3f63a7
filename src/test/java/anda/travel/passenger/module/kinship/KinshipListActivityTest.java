/*
 * Walks the family-payment screens that open from the wallet. openKinship opens the list, openBind
 * fills in the bind form and taps bind, and openEdit goes from the first row through the detail
 * screen to the edit screen. The first test binds a member, renames it and unbinds it, opening the
 * list again after each step. The second test checks that bind stays disabled while the payer name
 * is empty, and that binding the user's own number is refused with a toast while the screen stays
 * open.
 */
package anda.travel.passenger.module.kinship;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import anda.travel.passenger.Phone;
import anda.travel.passenger.R;
import anda.travel.passenger.module.home.HomeSteps;
import anda.travel.passenger.module.kinship.bind.KinshipBindActivity;
import anda.travel.passenger.module.kinship.detail.KinshipDetailActivity;
import anda.travel.passenger.module.kinship.edit.KinshipEditActivity;
import anda.travel.passenger.module.kinship.list.KinshipListActivity;
import anda.travel.passenger.module.login.LoginSteps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class KinshipListActivityTest {
    @Rule
    public final Phone.Running phone = new Phone.Running();

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static Activity openKinship() {
        Activity list = HomeSteps.open(HomeSteps.openWallet(), R.id.tv_wallet_kinship);
        assertTrue(String.valueOf(list), list instanceof KinshipListActivity);
        return list;
    }

    /**
     * The list's right header button opens bind; this fills in the payer name and the member's
     * name and phone, taps bind, runs 300 ms and returns the bind screen so callers can check its
     * dialog, toast or enabled state.
     */
    private static Activity openBind(Activity list, String payer, String name, String phone) {
        list.findViewById(R.id.tx_head_right).performClick();
        Activity bind = Phone.follow(2000);
        assertTrue(String.valueOf(bind), bind instanceof KinshipBindActivity);
        type(bind, R.id.edit_payer_name, payer);
        type(bind, R.id.edit_benificiary_name, name);
        type(bind, R.id.edit_benificiary_phone, phone);
        bind.findViewById(R.id.tv_bind).performClick();
        Phone.run(300);
        return bind;
    }

    private static RecyclerView rows(Activity list) {
        RecyclerView rows = list.findViewById(R.id.rec_list);
        // Waits up to 3 s for rows but does not fail when none come, so an empty list can still be
        // asserted.
        Phone.runUntil(() -> rows.getAdapter().getItemCount() > 0, 3000);
        return rows;
    }

    /** The first row, its detail, then the detail's edit button. */
    private static Activity openEdit(Activity list) {
        // getChildAt(0) is the first row laid out; the tap goes to its lay_item view, which opens
        // the detail screen.
        rows(list).getChildAt(0).findViewById(R.id.lay_item).performClick();
        Activity detail = Phone.follow(2000);
        assertTrue(String.valueOf(detail), detail instanceof KinshipDetailActivity);
        detail.findViewById(R.id.tx_head_right).performClick();
        Activity edit = Phone.follow(2000);
        assertTrue(String.valueOf(edit), edit instanceof KinshipEditActivity);
        return edit;
    }

    @Test
    public void aFamilyMemberIsBoundRenamedAndUnbound() {
        LoginSteps.loginAs("13800185001");
        Activity bind = openBind(openKinship(), "李四", "妈妈", "13800185101");
        // Binding asks for confirmation in a dialog; the bind screen finishes only after that
        // dialog's confirm button is tapped.
        assertTrue(Phone.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
        assertTrue(Phone.runUntil(bind::isFinishing, 2000));

        Activity list = openKinship();
        rows(list);
        assertTrue(Phone.texts(list).toString(), Phone.texts(list).containsAll(java.util.Arrays.asList("妈妈", "13800185101")));
        Activity edit = openEdit(list);
        type(edit, R.id.edit_name, "老妈");
        edit.findViewById(R.id.tx_head_right).performClick();
        // The edit screen's right header button saves the new name and finishes the screen.
        assertTrue(Phone.runUntil(edit::isFinishing, 5000));

        Activity renamed = openKinship();
        assertTrue(Phone.texts(renamed).toString(), Phone.runUntil(() -> Phone.texts(renamed).contains("老妈"), 5000));
        Activity unbind = openEdit(renamed);
        unbind.findViewById(R.id.tv_unbind).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
        assertTrue(Phone.runUntil(unbind::isFinishing, 5000));
        // After unbinding, a list opened afresh has no rows.
        assertEquals(0, rows(openKinship()).getAdapter().getItemCount());
    }

    @Test
    public void bindingWaitsForBothNamesAndRefusesTheUsersOwnNumber() {
        LoginSteps.loginAs("13800185002");
        Activity list = openKinship();
        // With the payer name left empty, bind must be disabled.
        Activity bind = openBind(list, "", "妈妈", "13800185102");
        assertFalse(bind.findViewById(R.id.tv_bind).isEnabled());
        type(bind, R.id.edit_payer_name, "李四");
        // The member's phone is set to the logged-in number, so bind becomes enabled but the tap
        // is refused with "不能绑定自己".
        type(bind, R.id.edit_benificiary_phone, "13800185002");
        assertTrue(bind.findViewById(R.id.tv_bind).isEnabled());
        bind.findViewById(R.id.tv_bind).performClick();
        assertTrue(Phone.runUntil(() -> "不能绑定自己".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(bind.isFinishing());
    }
}
