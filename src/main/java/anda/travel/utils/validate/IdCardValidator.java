package anda.travel.utils.validate;

import java.util.regex.Pattern;

/**
 * Checks of resident ID card numbers and mainland mobile numbers.
 */
public final class IdCardValidator {
    /**
     * 11 digits, starting with 13 to 19.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern ID_18 = Pattern.compile("^\\d{17}[0-9Xx]$");
    private static final Pattern ID_15 = Pattern.compile("^\\d{15}$");
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private IdCardValidator() {
    }

    /** An 18-digit number with a right check code (GB 11643), or an old 15-digit one. */
    public static boolean isValidIdCard(String id) {
        if (id == null) return false;
        // 15-digit numbers have no check code, so only their format is checked.
        if (ID_15.matcher(id).matches()) return true;
        if (!ID_18.matcher(id).matches()) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Each weight is 2^(17 - i) mod 11 for position i from 0 to 16.
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // sum % 11 indexes CHECK_CODES, so a remainder of 2 requires X. A lower-case x is
        // accepted.
        return Character.toUpperCase(id.charAt(17)) == CHECK_CODES[sum % 11];
    }

    /** 11 digits starting with 13 to 19. */
    public static boolean isValidPhone(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
