/*
 * Tests wallet recharge. openRecharge waits for a 0.00 balance, opens the recharge screen and
 * waits for its three pay types, tapPayType selects one by its name, and tapPay presses pay.
 * PayTask.answerPaidForTest decides whether the Alipay step reports paid, and close sets it back
 * to false after each test. The balance grows only once the StandinServer confirms the payment, an
 * unpaid recharge keeps the balance, and out-of-range amounts are refused before any payment is
 * recorded.
 */
package anda.travel.passenger.module.wallet.recharge;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import anda.travel.passenger.Phone;
import anda.travel.passenger.R;
import anda.travel.passenger.module.home.HomeSteps;
import anda.travel.passenger.module.login.LoginSteps;
import anda.travel.passenger.module.wallet.WalletActivity;
import anda.travel.passenger.module.wallet.balance.BalanceDetailActivity;
import standin.server.StandinServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {
    @Rule
    public final Phone.Running phone = new Phone.Running();

    @After
    public void close() {
        // Runs after each test, failed ones included, so a paid answer cannot carry into the next
        // test.
        PayTask.answerPaidForTest(false);
    }

    /**
     * True when some text collected from the screen equals the given text exactly.
     */
    static boolean shows(Activity activity, String text) {
        return Phone.texts(activity).contains(text);
    }

    private static Activity openRecharge(WalletActivity wallet) {
        // Waits for the 0.00 starting balance, but the timeout is not asserted.
        Phone.runUntil(() -> shows(wallet, "0.00"), 5000);
        wallet.findViewById(R.id.tv_wallet_recharge).performClick();
        Activity recharge = Phone.follow(1000);
        assertTrue(String.valueOf(recharge), recharge instanceof RechargeActivity);
        RecyclerView pays = recharge.findViewById(R.id.payRecyclerView);
        // Exactly three pay types must be listed before the screen is used.
        assertTrue(Phone.runUntil(() -> pays.getAdapter().getItemCount() == 3, 5000));
        return recharge;
    }

    private static void tapPayType(Activity recharge, String name) {
        RecyclerView pays = recharge.findViewById(R.id.payRecyclerView);
        for (int i = 0; i < pays.getAdapter().getItemCount(); i++) {
            // Each position is scrolled into view and given 100 ms so its holder is bound, since
            // findViewHolderForAdapterPosition returns null for rows not laid out; every row whose
            // name matches is clicked, as the loop does not stop at the first.
            pays.scrollToPosition(i);
            Phone.run(100);
            View row = pays.findViewHolderForAdapterPosition(i).itemView;
            if (name.equals(((TextView) row.findViewById(R.id.tv_pay_type_name)).getText().toString())) row.performClick();
        }
        Phone.run(300);
    }

    private static void tapPay(Activity recharge) {
        recharge.findViewById(R.id.tv_btn_pay).performClick();
        Phone.run(300);
    }

    @Test
    public void alipayRechargeOf100ShowsInTheWalletWith10GiftOnceAlipayConfirms() {
        String phone = "13800175001";
        LoginSteps.loginAs(phone);
        WalletActivity wallet = HomeSteps.openWallet();
        Activity recharge = openRecharge(wallet);
        tapPayType(recharge, "支付宝支付");
        // Set after choosing Alipay and before pay, so this payment reports paid.
        PayTask.answerPaidForTest(true);
        tapPay(recharge);
        assertTrue(Phone.runUntil(recharge::isFinishing, 5000));
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());

        // Confirming the last payment on the server is what credits the balance; the wallet is
        // then reopened to read it.
        StandinServer.confirmPayment(StandinServer.state().lastPayUuid(phone));
        WalletActivity again = HomeSteps.openWallet();
        // 110.00 is the 0.00 start plus the recharge and the 10.0 gift named in the balance detail
        // row.
        assertTrue(Phone.texts(again).toString(), Phone.runUntil(() -> shows(again, "110.00"), 5000));
        again.findViewById(R.id.tv_wallet_balance_detail).performClick();
        Activity detail = Phone.follow(1000);
        assertTrue(String.valueOf(detail), detail instanceof BalanceDetailActivity);
        assertTrue(Phone.runUntil(() -> shows(detail, "充值（赠送10.0）"), 5000));
    }

    @Test
    public void anUnpaidAlipayRechargeLeavesTheBalance() {
        String phone = "13800175002";
        LoginSteps.loginAs(phone);
        WalletActivity wallet = HomeSteps.openWallet();
        Activity recharge = openRecharge(wallet);
        tapPayType(recharge, "支付宝支付");
        // Without answerPaidForTest(true) the Alipay step is unpaid: the screen stays open with a
        // failure toast, yet a payment record already exists on the server.
        tapPay(recharge);
        assertTrue(Phone.runUntil(() -> "充值失败".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(recharge.isFinishing());
        assertTrue(StandinServer.state().lastPayUuid(phone) != null);

        WalletActivity again = HomeSteps.openWallet();
        Phone.run(1000);
        // After a second the reopened wallet must still show 0.00.
        assertTrue(Phone.texts(again).toString(), shows(again, "0.00"));
    }

    @Test
    public void amountsOutside1To5000AreRefusedAndTheWalletIsNotOffered() {
        LoginSteps.loginAs("13800175003");
        Activity recharge = openRecharge(HomeSteps.openWallet());
        TextView money = recharge.findViewById(R.id.edit_money);
        // Appending 88.5 leaves 885: the point is dropped rather than the text rejected.
        money.getEditableText().append("88.5");
        assertEquals("the field takes whole yuan", "885", money.getText().toString());
        // Bounds are checked when pay is pressed: 0 is below the 1 yuan minimum, 6000 above the
        // 5000 maximum.
        money.setText("0");
        tapPay(recharge);
        assertEquals("单笔最低充值1元", ShadowToast.getTextOfLatestToast());
        money.setText("6000");
        tapPay(recharge);
        assertEquals("单笔最高充值5000元", ShadowToast.getTextOfLatestToast());
        money.setText("");
        tapPay(recharge);
        assertEquals("a cleared amount falls back to no preset", "请选择充值金额", ShadowToast.getTextOfLatestToast());
        // The balance pay type is not offered, and no payment was recorded for this phone.
        assertFalse(shows(recharge, "余额支付"));
        assertEquals(null, StandinServer.state().lastPayUuid("13800175003"));
    }
}
