package anda.travel.utils;

import java.math.BigDecimal;

/**
 * Money amounts as text with two decimals, rounded half up.
 */
public final class MoneyUtils {
    private MoneyUtils() {
    }

    public static String format(double money) {
        // valueOf starts from the double's shortest decimal text, so 2.675 rounds to "2.68".
        // toPlainString never uses exponent notation: 3 gives "3.00".
        return BigDecimal.valueOf(money).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** A missing amount counts as zero. */
    public static String toMoneyString(Double money) {
        return format(money == null ? 0 : money);
    }
}
