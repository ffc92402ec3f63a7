/*
 * Checks SMS login through LoginActivity: LoginSteps types and taps, and StandinServer supplies
 * the code it sent. A correct code logs in and finishes the screen. A wrong code and a barred
 * account are refused, with the server's message or with a dialog. A malformed phone and a missing
 * code are stopped before any code is sent, and loggedIn reads the app's user repository to check
 * each outcome.
 */
package anda.travel.passenger.module.login;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import anda.travel.passenger.Phone;
import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.module.home.MainActivity;
import standin.server.StandinServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static final String PHONE = "13800001111";

    @Rule
    public final Phone.Running phone = new Phone.Running();

    private static boolean loggedIn() {
        return Application.getAppComponent().userRepository().isLoggedIn();
    }

    @Test
    public void loggedOutMenuLeadsToLoginWithTheSmsCode() {
        // While logged out, tapping the menu head opens LoginActivity.
        Activity main = Phone.launch(MainActivity.class);
        main.findViewById(R.id.ll_menu_head).performClick();
        Activity login = Phone.follow(1000);
        assertTrue(String.valueOf(login), login instanceof LoginActivity);

        LoginSteps.requestCode((LoginActivity) login, PHONE);
        // After the request, the code button shows a 60-second countdown.
        assertEquals("60秒", ((TextView) login.findViewById(R.id.tx_login_verify_btn)).getText().toString());
        LoginSteps.tapLogin((LoginActivity) login, StandinServer.state().smsCode(PHONE));

        assertTrue(Phone.runUntil(login::isFinishing, 5000));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(loggedIn());
    }

    @Test
    public void wrongCodeIsRefusedWithTheServersMessage() {
        LoginActivity login = Phone.launch(LoginActivity.class);
        LoginSteps.requestCode(login, PHONE);
        // Picks a code that differs from the real one: "1111" if the server's code is "0000",
        // otherwise "0000".
        String wrong = StandinServer.state().smsCode(PHONE).equals("0000") ? "1111" : "0000";
        LoginSteps.tapLogin(login, wrong);

        assertTrue(Phone.runUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(login.isFinishing());
        assertFalse(loggedIn());
    }

    @Test
    public void forbiddenAccountGetsTheForbiddenDialog() {
        String barred = "13800001112";
        // forbid bars the number on the server with the message that the dialog must then show.
        StandinServer.state().forbid(barred, "账号因违规已被冻结");
        LoginActivity login = Phone.launch(LoginActivity.class);
        LoginSteps.requestCode(login, barred);
        LoginSteps.tapLogin(login, StandinServer.state().smsCode(barred));

        assertTrue(Phone.runUntil(() -> ShadowDialog.getLatestDialog() != null, 5000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("账号已被禁用", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("账号因违规已被冻结", ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        assertFalse(loggedIn());
    }

    @Test
    public void badPhoneAndMissingCodeAreRefusedBeforeAnyRequest() {
        LoginActivity login = Phone.launch(LoginActivity.class);
        LoginSteps.requestCode(login, "12345");
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        // No code was recorded for the malformed number, so the request never reached the server.
        assertNull(StandinServer.state().smsCode("12345"));

        ((TextView) login.findViewById(R.id.et_login_phone)).setText(PHONE);
        // A code is typed, but none was requested from this screen, so login is refused.
        LoginSteps.tapLogin(login, "1234");
        // A condition that never holds makes runUntil simply run the looper for 200 ms.
        Phone.runUntil(() -> false, 200);
        assertEquals("请获取验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(loggedIn());
    }
}
