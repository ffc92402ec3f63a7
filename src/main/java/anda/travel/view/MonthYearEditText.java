package anda.travel.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * Card expiry field: up to four digits, month then year, shown as "MM YY".
 */
public class MonthYearEditText extends SideEditText {

    public MonthYearEditText(Context context) {
        this(context, null);
    }

    public MonthYearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Groups of two and at most four digits, so typing "1225" shows "12 25" and a fifth digit
        // is dropped.
        addTextChangedListener(new GroupingWatcher(2, 4));
    }

    /** The digits, e.g. "1225" for December 2025. */
    public String getTextWithoutSpace() {
        return getEditableText().toString().replace(" ", "");
    }

    /** Keeps only digits (at most max) in groups of size separated by spaces. */
    static class GroupingWatcher implements TextWatcher {
        private final int mGroup;
        private final int mMax;
        private boolean mEditing;

        GroupingWatcher(int group, int max) {
            mGroup = group;
            mMax = max;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            StringBuilder sb = new StringBuilder();
            int digits = 0;
            // Reading stops once mMax digits are kept, so digits beyond the limit are dropped and
            // non-digits anywhere are skipped.
            for (int i = 0; i < s.length() && digits < mMax; i++) {
                char c = s.charAt(i);
                if (c < '0' || c > '9') continue;
                // A space goes only before a digit that starts a new group (with group 4: before
                // the 5th, 9th, 13th), never at either end.
                if (digits > 0 && digits % mGroup == 0) sb.append(' ');
                sb.append(c);
                digits++;
            }
            // A digits-only key listener filters the spaces back out: replace once, not again from within.
            if (mEditing || sb.toString().equals(s.toString())) return;
            mEditing = true;
            // replace calls this watcher again; mEditing makes that nested call return, and the
            // equals check stops a text already in shape.
            s.replace(0, s.length(), sb);
            mEditing = false;
        }
    }
}
