/*
 * Builds a bottom sheet picker in code: a bar with cancel, title and confirm, above one
 * NumberPicker per column. Callers fill columns with setColumn, which maps string labels to values
 * 0..n-1, so every value reported is a list index. Wheel changes and touch scroll starts go to the
 * listener as they happen. Cancel and confirm both dismiss first and then report; confirm sends
 * every column's current index.
 */
package anda.travel.view.wheel;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

/**
 * Picker dialog at the bottom of the screen: a title bar with cancel and confirm, over one wheel
 * per column. Each column shows a list of labels; the listener hears of wheel changes (by index),
 * of scrolls, and of cancel or confirm (with the selected index of every column).
 */
public class WheelView extends Dialog {
    /**
     * Indexed by column, and fixed in size by WheelData.columns.
     */
    private final NumberPicker[] mWheels;
    /**
     * Never null, because the constructor substitutes a listener whose methods do nothing.
     */
    private final OnWheelChangedListener mListener;

    /** Number of columns and title of a {@link WheelView}. */
    public static class WheelData {
        /**
         * Read by WheelView's constructor. The private constructor means instances come only from
         * WheelDataBuilder.
         */
        final int columns;
        final String title;

        private WheelData(int columns, String title) {
            this.columns = columns;
            this.title = title;
        }

        public static class WheelDataBuilder {
            private final int columns;
            private final String title;

            public WheelDataBuilder(int columns, String title) {
                this.columns = columns;
                this.title = title;
            }

            public WheelData build() {
                return new WheelData(columns, title);
            }
        }
    }

    /** Callbacks of a {@link WheelView}; override those needed. */
    public static class OnWheelChangedListener {
        /**
         * For each wheel change, onChanged and then onWheelChanged are called with the same
         * arguments.
         */
        public void onChanged(int column, int index, WheelView view) {
        }

        public void onWheelChanged(int column, int index, WheelView view) {
        }

        public void onScrollStarted() {
        }

        /** Called on confirm, with the selected index of every column. */
        public void onScrollFinished(int[] selectedIndexes) {
        }

        public void onCancel() {
        }

        /**
         * Called right after onScrollFinished, with the same array.
         */
        public void onConfirm(int[] selectedIndexes) {
        }
    }

    public WheelView(Context context, WheelData data, OnWheelChangedListener listener) {
        super(context);
        mListener = listener != null ? listener : new OnWheelChangedListener();
        // Zero columns gives a bar with no wheels. A negative count throws
        // NegativeArraySizeException.
        mWheels = new NumberPicker[data.columns];

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(context, "取消", Color.rgb(0x99, 0x99, 0x99), 0);
        // Only the title has weight, so it takes the space between cancel on the left and confirm
        // on the right.
        TextView title = barText(context, data.title, Color.rgb(0x33, 0x33, 0x33), 1);
        TextView confirm = barText(context, "确定", Color.rgb(0x1E, 0x88, 0xE5), 0);
        bar.addView(cancel);
        bar.addView(title);
        bar.addView(confirm);
        root.addView(bar);

        LinearLayout columns = new LinearLayout(context);
        for (int i = 0; i < mWheels.length; i++) {
            final int column = i;
            NumberPicker wheel = new NumberPicker(context);
            // Keeps NumberPicker's inner text field from taking focus, so no keyboard appears and
            // values can only be scrolled.
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // Without wrapping, the wheel stops at the first and last label.
            wheel.setWrapSelectorWheel(false);
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // Because setColumn fixes the minimum at 0, newVal is the label's index in the
                    // list.
                    mListener.onChanged(column, newVal, WheelView.this);
                    mListener.onWheelChanged(column, newVal, WheelView.this);
                }
            });
            wheel.setOnScrollListener(new NumberPicker.OnScrollListener() {
                @Override
                public void onScrollStateChange(NumberPicker view, int scrollState) {
                    // Only the start of a touch scroll is reported. Fling and idle states are
                    // ignored.
                    if (scrollState == SCROLL_STATE_TOUCH_SCROLL) mListener.onScrollStarted();
                }
            });
            mWheels[i] = wheel;
            columns.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(columns);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mListener.onCancel();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Read after dismiss, since the pickers keep their values. The one array goes to
                // both callbacks, so a change made in one is seen by the other.
                int[] indexes = getSelectedIndexes();
                mListener.onScrollFinished(indexes);
                mListener.onConfirm(indexes);
            }
        });

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            // Spans the full screen width at the bottom, with the height following the content.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView barText(Context context, String text, int color, float weight) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        // 16 dp truncated to pixels, e.g. 42 at density 2.625, with half of that (21) above and
        // below.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        // Weighted views get zero width so the weight alone divides the free space. Others wrap
        // their text.
        view.setLayoutParams(new LinearLayout.LayoutParams(weight > 0 ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    /** Shows items in column, with the item at index selected (kept within the list). */
    public void setColumn(int column, List<String> items, int index) {
        // A column outside 0..columns-1 throws ArrayIndexOutOfBoundsException.
        NumberPicker wheel = mWheels[column];
        // A null or empty list becomes one blank label, so the range 0..0 stays valid.
        String[] labels = items == null || items.isEmpty() ? new String[]{""} : items.toArray(new String[0]);
        // The labels must never be shorter than the range, so the range shrinks first.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        // E.g. going from 3 labels to 12: the labels are cleared, the range becomes 0..11, and
        // then all 12 labels are attached.
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        // Clamps the index, e.g. 5 with three labels selects 2, and -1 selects 0.
        wheel.setValue(Math.max(0, Math.min(index, labels.length - 1)));
    }

    private int[] getSelectedIndexes() {
        int[] indexes = new int[mWheels.length];
        for (int i = 0; i < mWheels.length; i++) {
            // The minimum is 0, so each value is that column's selected list index.
            indexes[i] = mWheels[i].getValue();
        }
        return indexes;
    }
}
