package anda.travel.passenger.module.kinship;

import java.util.Locale;

/**
 * 亲情账户文案
 */
public class KinshipUtils {

    /**
     * Only static helpers, so no instances.
     */
    private KinshipUtils() {
    }

    /**
     * "name phone" on the first line, then the number of paid rides and the amount paid.
     */
    public static String formatInfo(String name, String phone, int times, String note, double money) {
        StringBuilder sb = new StringBuilder();
        sb.append(name == null ? "" : name).append("  ").append(phone == null ? "" : phone).append('\n');
        // Locale.CHINA keeps the decimal point a dot. Example: times 3, money 12.5 gives
        // "已代付3次，共12.50元".
        sb.append(String.format(Locale.CHINA, "已代付%d次，共%.2f元", times, money));
        // A null or empty note adds nothing, not even the space.
        if (note != null && note.length() > 0) sb.append(' ').append(note);
        return sb.toString();
    }
}
