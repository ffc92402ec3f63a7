/*
 * Draws 27 index labels stacked in equal slices of the view's height and turns vertical touch
 * positions into a slice index. The listener fires only when the finger enters a different slice.
 * The slice is forgotten on release or cancel, so the next touch reports again.
 */
package anda.travel.passenger.util.ortlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical A-Z index beside the city list; touching a letter reports it.
 */
public class SideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    /**
     * Index of the slice last reported, or -1 when no touch is in progress.
     */
    private int touched = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // Text size is 12 in scaled pixels, so it follows the user's font scale.
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // Each baseline sits a quarter slice above the slice's bottom. With height 540, slices
            // are 20 px and 'A' is drawn at y 15.
            canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * (i + 1) - itemHeight / 4, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Slice index from the touch's share of the height. y 250 on a 540 px bar gives 250/540*27
        // = 12.5, so index 12, letter M.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            touched = -1;
            return true;
        }
        // An index outside 0-26, from a finger dragged past the view, is ignored, but the event is
        // still consumed.
        if (index != touched && index >= 0 && index < LETTERS.length) {
            touched = index;
            if (listener != null) listener.onTouchingLetterChanged(LETTERS[index]);
        }
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }
}
