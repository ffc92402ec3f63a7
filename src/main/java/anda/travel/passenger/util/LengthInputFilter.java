package anda.travel.passenger.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Caps the text at a number of characters; input past the cap is cut, not rejected whole.
 */
public class LengthInputFilter implements InputFilter {

    private final int max;

    public LengthInputFilter(int max) {
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Room left once the replaced range is gone. For example, max 10, dest 8 chars and 2
        // replaced gives 4.
        int keep = max - (dest.length() - (dend - dstart));
        if (keep <= 0) return "";
        // Returning null accepts the input as typed.
        if (keep >= end - start) return null;
        keep += start;
        // Never split a surrogate pair. If the cut lands after a high half, drop that half too.
        if (Character.isHighSurrogate(source.charAt(keep - 1))) {
            keep--;
            if (keep == start) return "";
        }
        return source.subSequence(start, keep);
    }
}
