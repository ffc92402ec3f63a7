/*
 * Robolectric tests of the coupon list reached from the wallet, and of redeeming codes.
 * openCoupons goes home → wallet → coupon entry. redeem opens the redeem screen from a coupon
 * list, types a code, submits it and returns the result screen, which opens whether the code works
 * or not. Each test logs in with its own number, so the coupon state of one test never reaches
 * another. A code redeemed once fails the second time.
 */
package anda.travel.passenger.module.coupon;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anda.travel.passenger.Phone;
import anda.travel.passenger.R;
import anda.travel.passenger.module.activitycenter.ActCenterActivity;
import anda.travel.passenger.module.home.HomeSteps;
import anda.travel.passenger.module.login.LoginSteps;
import anda.travel.passenger.module.redeemcoupon.RedeemCouponActivity;
import anda.travel.passenger.module.redeemcoupon.redeemresult.RedeemResultActivity;
import standin.server.StandinServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {
    @Rule
    public final Phone.Running phone = new Phone.Running();

    private static boolean shows(Activity activity, String text) {
        return Phone.texts(activity).contains(text);
    }

    private static Activity openCoupons() {
        Activity coupons = HomeSteps.open(HomeSteps.openWallet(), R.id.tv_wallet_coupon);
        // The assertion message is the opened activity, so a failure names the screen that came up
        // instead.
        assertTrue(String.valueOf(coupons), coupons instanceof CouponActivity);
        return coupons;
    }

    private static Activity redeem(Activity coupons, String code) {
        coupons.findViewById(R.id.ll_redeem_coupon).performClick();
        Activity redeem = Phone.follow(1000);
        assertTrue(String.valueOf(redeem), redeem instanceof RedeemCouponActivity);
        ((TextView) redeem.findViewById(R.id.edt_redeem_code)).setText(code);
        // The short run lets the typed code reach the screen before the next button is tapped.
        Phone.run(300);
        redeem.findViewById(R.id.tv_btn_next).performClick();
        Activity result = Phone.follow(3000);
        assertTrue(String.valueOf(result), result instanceof RedeemResultActivity);
        return result;
    }

    @Test
    public void theRedeemCodeGivesA10YuanCouponThatTheCouponListShows() {
        LoginSteps.loginAs("13800165001");
        Activity coupons = openCoupons();
        // A new user holds no coupons, so the empty view shows before anything is redeemed.
        assertTrue(Phone.runUntil(() -> coupons.findViewById(R.id.ll_empty).isShown(), 5000));

        Activity result = redeem(coupons, StandinServer.state().redeemCode());
        // The result screen confirms success and names the coupon kind "立减券".
        assertTrue(Phone.texts(result).toString(), Phone.runUntil(() -> shows(result, "兑换成功") && shows(result, "立减券"), 5000));

        // The list is reopened rather than refreshed, so it loads again from the server and shows
        // the coupon at 10.00.
        Activity again = openCoupons();
        assertTrue(Phone.texts(again).toString(), Phone.runUntil(() -> shows(again, "立减券") && shows(again, "10.00"), 5000));
    }

    @Test
    public void aWrongOrUsedCodeShowsTheFailureAndKeepsTheRedeemScreen() {
        LoginSteps.loginAs("13800165002");
        Activity coupons = openCoupons();
        Activity wrong = redeem(coupons, "NOSUCHCODE");
        assertTrue(Phone.runUntil(() -> shows(wrong, "兑换失败") && shows(wrong, "兑换码无效"), 5000));
        // On failure, the continue-redeem button stays hidden.
        assertFalse(wrong.findViewById(R.id.tv_continue_redeem).isShown());

        // The first redeem spends the code; the second one, with the same code, is the one
        // checked.
        redeem(coupons, StandinServer.state().redeemCode());
        Activity used = redeem(coupons, StandinServer.state().redeemCode());
        assertTrue(Phone.runUntil(() -> shows(used, "兑换失败") && shows(used, "兑换码无效"), 5000));
    }

    @Test
    public void theActivityCenterOpensFromTheCouponList() {
        LoginSteps.loginAs("13800165003");
        Activity coupons = openCoupons();
        coupons.findViewById(R.id.tv_to_activity_center).performClick();
        assertTrue(Phone.follow(1000) instanceof ActCenterActivity);
    }
}
