package anda.travel.passenger.module.wallet;

import android.app.Activity;

import anda.travel.passenger.Phone;
import anda.travel.passenger.R;
import anda.travel.passenger.module.home.MainActivity;

/** Reaching the wallet as a person does: the home screen's menu, then "my wallet". */
public final class WalletSteps {
    private WalletSteps() {
    }

    /** Opens the wallet from the home menu (logged in) and returns it. */
    public static WalletActivity openWallet() {
        Activity main = Phone.launch(MainActivity.class);
        main.findViewById(R.id.ll_menu_wallet).performClick();
        Activity wallet = Phone.follow(2000);
        if (!(wallet instanceof WalletActivity)) throw new AssertionError("the menu opened " + wallet);
        return (WalletActivity) wallet;
    }

    /** Taps an entry of the wallet and returns the screen it opens. */
    public static Activity tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return Phone.follow(2000);
    }
}
