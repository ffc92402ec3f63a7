/*
 * Lower-cases ASCII characters. Every other character is mapped to a pinyin initial by encoding it
 * in GB2312 and finding the code range that holds it. toPinyin applies this one character at a
 * time, so the output is as long as the input.
 */
package anda.travel.passenger.util.ortlistview;

import java.nio.charset.Charset;

/**
 * 汉字转拼音: each common (GB2312 level 1) character becomes its pinyin initial in lower case,
 * found from its GB2312 code; other characters are kept.
 */
public class CharacterParser {

    /**
     * Range starts in ascending order. Codes from CODES[i] up to CODES[i+1] take INITIALS[i],
     * which is why this table has one more entry than INITIALS (24 against 23).
     */
    private static final int[] CODES = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119,
            49062, 49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689,
            54481, 55290};
    private static final char[] INITIALS = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l', 'm',
            'n', 'o', 'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};
    private static final Charset GB2312 = Charset.forName("GB2312");
    private static CharacterParser instance;

    public static synchronized CharacterParser getInstance() {
        if (instance == null) instance = new CharacterParser();
        return instance;
    }

    public String toPinyin(String text) {
        if (text == null) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            sb.append(initial(text.charAt(i)));
        }
        return sb.toString();
    }

    private static char initial(char c) {
        if (c < 128) return Character.toLowerCase(c);
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        // Only two-byte encodings are looked up; anything else keeps the original character.
        if (bytes.length != 2) return c;
        // Bytes are masked to 0-255 first because Java bytes are signed. The high byte times 256
        // plus the low byte gives the code compared with CODES.
        int code = (bytes[0] & 0xff) * 256 + (bytes[1] & 0xff);
        for (int i = 0; i < INITIALS.length; i++) {
            if (code >= CODES[i] && code < CODES[i + 1]) return INITIALS[i];
        }
        // A code outside every range stays as the original character.
        return c;
    }
}
