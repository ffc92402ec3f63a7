package anda.travel.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * Bank card number field: digits only, shown in groups of four.
 */
public class BankCardNumEditText extends AppCompatEditText {
    /**
     * At most 19 digits; grouped by four that is 4+4+4+4+3 digits with four spaces, 23 characters.
     * Further digits are dropped.
     */
    private static final int MAX_DIGITS = 19;

    public BankCardNumEditText(Context context) {
        this(context, null);
    }

    public BankCardNumEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        addTextChangedListener(new MonthYearEditText.GroupingWatcher(4, MAX_DIGITS));
    }

    /** The card number without the grouping spaces. */
    public String getTextWithoutSpace() {
        return getEditableText().toString().replace(" ", "");
    }
}
