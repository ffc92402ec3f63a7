/*
 * Phone helpers. One hands a number to the system dialer without calling it. The other groups an
 * 11-digit number for display.
 */
package anda.travel.passenger.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 拨打电话
 */
public class CallUtil {

    private CallUtil() {
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void call(Context context, String phone) {
        if (context == null || TextUtils.isEmpty(phone)) return;
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
        // Starting an activity from a non-Activity context, such as the application, needs a new
        // task, or startActivity throws.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Devices with no dialer app end here, and the request is dropped after logging.
            e.printStackTrace();
        }
    }

    /**
     * An 11-digit mobile number as "138 0000 0000"; anything else unchanged.
     */
    public static String formatPhone(String phone) {
        if (phone == null) return "";
        String digits = phone.trim();
        // Input that fails the check is still returned trimmed, so " 12345 " gives "12345"; null
        // gives an empty string.
        if (digits.length() != 11 || !TextUtils.isDigitsOnly(digits)) return digits;
        // Splits the digits 3-4-4, so "15912345678" becomes "159 1234 5678".
        return digits.substring(0, 3) + " " + digits.substring(3, 7) + " " + digits.substring(7);
    }
}
