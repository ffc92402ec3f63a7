/*
 * Thin wrapper that shows DateTimeWheelDialog at the given starting time and forwards the picked
 * timestamp to the listener; a null listener ignores the pick.
 */
package anda.travel.passenger.view.dialog;

import android.content.Context;

/**
 * 选择出发时间（日期+时刻，至少半小时后）
 */
public class TimePickerDialog {

    private final DateTimeWheelDialog wheelDialog;

    public TimePickerDialog(Context context, String title, long time, OnTimeSelectedListener listener) {
        wheelDialog = new DateTimeWheelDialog(context, title, time, timestamp -> {
            if (listener != null) listener.onTimeSelected(timestamp);
        });
    }

    public void show() {
        wheelDialog.show();
    }

    public interface OnTimeSelectedListener {
        void onTimeSelected(long time);
    }
}
