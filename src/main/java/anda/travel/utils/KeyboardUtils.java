/*
 * Asks the input method manager to hide the soft keyboard of the window the view is attached to; a
 * null view or missing service does nothing.
 */
package anda.travel.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard.
 */
public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    public static void hide(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
