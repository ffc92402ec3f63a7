/*
 * Draws a label at the left edge of an editable field and moves the text right by the label's
 * width, so typing never runs under the label. setFixedText stores the label and sets the padding;
 * onDraw paints the label after the normal text.
 */
package anda.travel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * Text field with a fixed label drawn at its left side; the label is not part of the text.
 */
public class SideEditText extends AppCompatEditText {
    private String mFixedText = "";
    private final int mBasePaddingLeft;

    public SideEditText(Context context) {
        this(context, null);
    }

    public SideEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBasePaddingLeft = getPaddingLeft();
    }

    public void setFixedText(String text) {
        mFixedText = text == null ? "" : text;
        // Two trailing spaces give the gap. Padding is rebuilt from the constructor's left
        // padding, so calling this again does not add up.
        int labelWidth = mFixedText.isEmpty() ? 0 : (int) getPaint().measureText(mFixedText + "  ");
        setPadding(mBasePaddingLeft + labelWidth, getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mFixedText.isEmpty()) return;
        getPaint().setColor(getCurrentTextColor());
        // Adding getScrollX keeps the label still while long text scrolls. getLineBounds returns
        // the first line's baseline.
        canvas.drawText(mFixedText, mBasePaddingLeft + getScrollX(), getLineBounds(0, null), getPaint());
    }
}
