/*
 * Tests binding and unbinding bank cards from the wallet. fillBindForm goes from the card list
 * through the card-number screen to the bind form, and fills in the holder's name, ID and phone.
 * Each test then drives the form. The first reads the SMS code the server issued and completes the
 * bind, then unbinds from the detail screen. The second checks the ID, code and credit-card
 * validity refusals. openCards reopens the list from the wallet each time, so it shows the latest
 * server state.
 */
package anda.travel.passenger.module.bankcard;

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
import anda.travel.passenger.module.bankcard.bind.CardBindActivity;
import anda.travel.passenger.module.bankcard.detail.CardDetailActivity;
import anda.travel.passenger.module.bankcard.input.CardInputActivity;
import anda.travel.passenger.module.bankcard.list.CardListActivity;
import anda.travel.passenger.module.home.HomeSteps;
import anda.travel.passenger.module.login.LoginSteps;
import standin.server.StandinServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CardListActivityTest {
    /**
     * A holder ID the form accepts; the second test shows that a number differing only in its last
     * character is refused.
     */
    static final String ID = "11010519491231002X";

    @Rule
    public final Phone.Running phone = new Phone.Running();

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * Runs the looper 300 ms after the click, so toasts and requests started by it are processed
     * before the caller checks them.
     */
    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        Phone.run(300);
    }

    static Activity openCards() {
        Activity cards = HomeSteps.open(HomeSteps.openWallet(), R.id.tv_wallet_card);
        assertTrue(String.valueOf(cards), cards instanceof CardListActivity);
        // fillBindForm clicks tx_head_right, so the list is only returned once that view is shown.
        Phone.runUntil(() -> cards.findViewById(R.id.tx_head_right).isShown(), 5000);
        return cards;
    }

    /** From the card list: the card number, then the bind form with the holder's data; returns the bind screen. */
    static Activity fillBindForm(Activity cards, String cardNo, String holderPhone) {
        cards.findViewById(R.id.tx_head_right).performClick();
        Activity input = Phone.follow(2000);
        assertTrue(String.valueOf(input), input instanceof CardInputActivity);
        type(input, R.id.edit_number, cardNo);
        tap(input, R.id.tv_next);
        Activity bind = Phone.follow(3000);
        assertTrue(String.valueOf(bind), bind instanceof CardBindActivity);
        type(bind, R.id.edit_name, "张三");
        type(bind, R.id.edit_id, ID);
        type(bind, R.id.edit_phone, holderPhone);
        return bind;
    }

    @Test
    public void aDebitCardIsBoundWithTheBanksSmsCodeShownInTheListAndUnbound() {
        LoginSteps.loginAs("13800195001");
        Activity cards = openCards();
        Activity bind = fillBindForm(cards, "6222021234567890", "13900195001");
        // The bind screen labels shown for this card number mark it as a debit card of the
        // expected card type.
        assertTrue(Phone.texts(bind).containsAll(java.util.Arrays.asList("绑定储蓄卡", "银联卡")));
        tap(bind, R.id.tv_send);
        // The server stores the code under a key built from the holder's phone, not the login
        // phone. The test reads it back from server state and types it in.
        assertTrue(Phone.runUntil(() -> StandinServer.state().smsCodeFor("card:13900195001") != null, 5000));
        type(bind, R.id.edit_code, StandinServer.state().smsCodeFor("card:13900195001"));
        tap(bind, R.id.tv_bind);
        assertTrue(Phone.runUntil(bind::isFinishing, 5000));

        Activity again = openCards();
        RecyclerView list = again.findViewById(R.id.rec_list);
        // After the bind, the reopened list must show exactly one card row.
        assertTrue(Phone.runUntil(() -> list.getChildCount() == 1, 5000));
        assertTrue(Phone.texts(again).toString(), Phone.texts(again).contains("银联卡"));
        list.getChildAt(0).performClick();
        Activity detail = Phone.follow(2000);
        assertTrue(String.valueOf(detail), detail instanceof CardDetailActivity);
        tap(detail, R.id.tv_next);
        // Unbinding asks for confirmation in a dialog; only after its confirm button is clicked
        // must the detail screen finish.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
        assertTrue(Phone.runUntil(detail::isFinishing, 5000));
        RecyclerView after = openCards().findViewById(R.id.rec_list);
        // The list is opened once more and its adapter must end up with no items.
        assertTrue(Phone.runUntil(() -> after.getAdapter().getItemCount() == 0, 5000));
    }

    @Test
    public void theFormRefusesABadIdAWrongCodeAndACreditCardWithoutValidity() {
        LoginSteps.loginAs("13800195002");
        Activity cards = openCards();
        Activity bind = fillBindForm(cards, "6222021234567891", "13900195002");
        type(bind, R.id.edit_id, "110105194912310021");
        tap(bind, R.id.tv_send);
        // The ID is checked when the code is requested, and the refusal toast appears before any
        // code is sent.
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.edit_id, ID);
        // A code the server did not issue fails on bind with an error toast, and the bind screen
        // stays open.
        type(bind, R.id.edit_code, "000000");
        tap(bind, R.id.tv_bind);
        assertTrue(Phone.runUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(bind.isFinishing());

        // A second bind flow from the same card list. This number yields the credit card title and
        // needs a validity date before a code can be requested.
        Activity credit = fillBindForm(cards, "4367421234567890", "13900195002");
        assertTrue(Phone.texts(credit).contains("绑定信用卡"));
        tap(credit, R.id.tv_send);
        assertEquals("请输入有效期", ShadowToast.getTextOfLatestToast());
    }
}
