/*
 * Asks whether to leave now or book a time, using a two-row CarTypePickerDialog. Row 0 reports the
 * current time as a non-booking. Row 1 opens DateTimeWheelDialog starting at the given time and
 * reports the chosen timestamp as a booking.
 */
package anda.travel.passenger.view.dialog;

import android.content.Context;

import java.util.Arrays;

/**
 * 选择用车时间：现在出发，或预约一个时间（再选日期+时刻）
 */
public class StartTimeDialog {

    private final CarTypePickerDialog modePicker;

    public StartTimeDialog(Context context, String title, boolean isBooking, long time, OnStartTimeSelectedListener listener) {
        // With a null listener, the choice is ignored and no date wheel opens.
        modePicker = new CarTypePickerDialog(context, title, (index, mode) -> {
            if (listener == null) return;
            if (index == 0) {
                listener.onStartTimeSelected(System.currentTimeMillis(), false);
            } else {
                new DateTimeWheelDialog(context, title, time,
                        timestamp -> listener.onStartTimeSelected(timestamp, true)).show();
            }
        }).setData(Arrays.asList("现在出发", "预约用车"), isBooking ? 1 : 0);
    }

    public void show() {
        modePicker.show();
    }

    public interface OnStartTimeSelectedListener {
        void onStartTimeSelected(long time, boolean isBooking);
    }
}
