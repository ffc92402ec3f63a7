package anda.travel.utils;

/**
 * Cleans an ID card number as it is typed: only digits, with an upper-case X allowed as the 18th
 * character, at most 18 characters.
 */
public final class IdCardFormatter {
    private IdCardFormatter() {
    }

    public static String format(String input) {
        StringBuilder sb = new StringBuilder();
        // Anything other than a digit is dropped, so spaces or dashes in pasted input vanish.
        for (int i = 0; i < input.length() && sb.length() < 18; i++) {
            char c = input.charAt(i);
            if (c >= '0' && c <= '9') {
                sb.append(c);
            } else if ((c == 'x' || c == 'X') && sb.length() == 17) {
                // Kept only after exactly 17 digits; a lower-case x is stored upper-case.
                sb.append('X');
            }
        }
        return sb.toString();
    }
}
