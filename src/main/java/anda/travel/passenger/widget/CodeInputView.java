/*
 * Shows a code as six separate digit boxes while a hidden EditText takes the actual input. The
 * EditText is transparent and laid over the whole row, so taps focus it and the keyboard types
 * into it. After each change its text is copied one character per box. Once the text reaches six
 * characters, the listener is called, and getVerificationCode returns whatever has been typed so
 * far.
 */
package anda.travel.passenger.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Input of a 6-digit verification code: one digit per box; the listener is told each time all
 * six digits are there.
 */
public class CodeInputView extends FrameLayout {

    private static final int CODE_LENGTH = 6;

    private final EditText mEditText;
    private final TextView[] mBoxes = new TextView[CODE_LENGTH];
    private CodeInputListener mListener;

    public CodeInputView(Context context) {
        this(context, null);
    }

    public CodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            // Weight 1 with zero width splits the row evenly among the six boxes.
            row.addView(box, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            mBoxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mEditText = new EditText(context);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter caps input at six characters, so afterTextChanged never sees more boxes'
        // worth of text than there are boxes.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        mEditText.setCursorVisible(false);
        // Transparent text and background with no cursor hide the field, leaving only the boxes
        // visible.
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setBackgroundColor(Color.TRANSPARENT);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < CODE_LENGTH; i++) {
                    // Boxes beyond the typed length are cleared, e.g. "123" fills the first three
                    // and empties the last three, which also handles deletions.
                    mBoxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // Fires each time the length reaches six, so deleting a digit and typing it again
                // calls the listener again.
                if (s.length() == CODE_LENGTH && mListener != null) {
                    mListener.onCodeInput();
                }
            }
        });
        // Added after the row so it sits on top and covers the boxes, receiving all touches.
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setCodeInputListener(CodeInputListener listener) {
        mListener = listener;
    }

    /**
     * May be shorter than six digits if called before the listener fires.
     */
    public String getVerificationCode() {
        return mEditText.getText().toString();
    }

    /**
     * Gives callers the real input field, e.g. to request focus or show the keyboard.
     */
    public EditText getCurrentEditText() {
        return mEditText;
    }

    public interface CodeInputListener {
        void onCodeInput();
    }
}
