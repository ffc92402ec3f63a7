/*
 * Shows read-only text after a left-side label that is not part of the text. setSideText sets the
 * label, the padding and the text in one call; onDraw paints the label over the reserved space.
 */
package anda.travel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Text with a label drawn at its left side, e.g. "卡号  6222 **** 1234".
 */
public class SideTextView extends AppCompatTextView {
    private String mSideText = "";
    private final int mBasePaddingLeft;

    public SideTextView(Context context) {
        this(context, null);
    }

    public SideTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBasePaddingLeft = getPaddingLeft();
    }

    public void setSideText(String side, String text) {
        mSideText = side == null ? "" : side;
        // The label's width plus two spaces is added to the left padding from construction, so
        // repeated calls replace the offset instead of adding to it.
        int labelWidth = mSideText.isEmpty() ? 0 : (int) getPaint().measureText(mSideText + "  ");
        setPadding(mBasePaddingLeft + labelWidth, getPaddingTop(), getPaddingRight(), getPaddingBottom());
        setText(text);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mSideText.isEmpty()) return;
        getPaint().setColor(getCurrentTextColor());
        // The label is placed at the base padding plus the scroll offset, on the first line's
        // baseline, so it stays at the left edge.
        canvas.drawText(mSideText, mBasePaddingLeft + getScrollX(), getLineBounds(0, null), getPaint());
    }
}
