package anda.travel.passenger.module.login;

import android.app.Activity;
import android.widget.TextView;

import anda.travel.passenger.Phone;
import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.module.login.protocol.ProtocolActivity;
import standin.server.StandinServer;

/** Logging in as a person does: the login screen, the SMS code the server sent, the login button. */
public final class LoginSteps {
    private LoginSteps() {
    }

    /** Logs in through LoginActivity (with the phone running); the app is logged in afterwards. */
    public static void loginAs(String phone) {
        // Throws AssertionError when no code arrives or the login does not finish and take effect.
        LoginActivity login = Phone.launch(LoginActivity.class);
        requestCode(login, phone);
        // The code is read from the server, and only after the server has issued one.
        Phone.runUntil(() -> StandinServer.state().smsCode(phone) != null, 5000);
        String code = StandinServer.state().smsCode(phone);
        if (code == null) throw new AssertionError("no SMS code sent to " + phone);
        tapLogin(login, code);
        // Both are needed: the screen closing and the repository reporting a login.
        if (!Phone.runUntil(login::isFinishing, 5000)
                || !Application.getAppComponent().userRepository().isLoggedIn()) {
            throw new AssertionError("login of " + phone + " did not finish");
        }
    }

    /** Types the phone and taps "get code", agreeing to the protocol when the app asks first. */
    static void requestCode(LoginActivity login, String phone) {
        ((TextView) login.findViewById(R.id.et_login_phone)).setText(phone);
        // Gives the screen 450 ms to react to the typed number before the tap.
        Phone.run(450);
        login.findViewById(R.id.tx_login_verify_btn).performClick();
        // The protocol screen may come up first; if it does not, there is nothing to agree to.
        Activity next = Phone.follow(500);
        if (next instanceof ProtocolActivity) {
            next.findViewById(R.id.tv_protocol_agree).performClick();
        }
        // The button disables when the countdown starts. The result is not checked, so a refused
        // number still returns after the wait.
        Phone.runUntil(() -> !login.findViewById(R.id.tx_login_verify_btn).isEnabled(), 3000);
    }

    static void tapLogin(LoginActivity login, String code) {
        ((TextView) login.findViewById(R.id.et_login_verify)).setText(code);
        // Same pause as after typing the phone, so the code is taken before the tap.
        Phone.run(450);
        login.findViewById(R.id.btn_login).performClick();
    }
}
