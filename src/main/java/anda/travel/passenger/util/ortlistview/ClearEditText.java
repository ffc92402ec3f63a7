/*
 * Shows a clear icon as the right compound drawable only while the field holds text. Every text
 * change re-checks the icon through the TextWatcher the view registers on itself. A touch released
 * over the right padding area empties the field, and that change then hides the icon.
 */
package anda.travel.passenger.util.ortlistview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText with a clear button at its right end while it holds text.
 */
public class ClearEditText extends EditText implements TextWatcher {

    private final Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // Delegates with the platform edit-text style so fields inflated from XML look like a
        // regular EditText.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        // Bounds must be set by hand because setCompoundDrawables draws with the bounds it is
        // given. Here they are half the icon's natural size.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth() / 2, clearDrawable.getIntrinsicHeight() / 2);
        addTextChangedListener(this);
        // Runs once here because text set before addTextChangedListener fired no callback.
        updateClearIcon();
    }

    private void updateClearIcon() {
        Drawable[] drawables = getCompoundDrawables();
        Drawable right = getText().length() > 0 ? clearDrawable : null;
        // Calls setCompoundDrawables only when the icon changes, and keeps the left, top and
        // bottom drawables as they are.
        if (drawables[2] != right) {
            setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is everything right of the total right padding, which includes the icon's
        // width. Only a release there clears the text; other touches go to normal editing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateClearIcon();
    }
}
