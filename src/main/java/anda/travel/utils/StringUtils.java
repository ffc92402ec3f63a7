package anda.travel.utils;

/**
 * Null-safe text helpers.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** The text, or "" for null. */
    public static String nonNull(String text) {
        return text == null ? "" : text;
    }

    /** The text without leading and trailing blanks; "" for null. */
    public static String normalize(String text) {
        // trim also removes tabs and line breaks at both ends.
        return nonNull(text).trim();
    }

    /** An account or card number as typed (grouped by spaces) with the spaces taken out. */
    public static String formatAccount(String account) {
        // \s also removes tabs and line breaks: "6222 0200 1234" becomes "622202001234".
        return nonNull(account).replaceAll("\\s", "");
    }
}
