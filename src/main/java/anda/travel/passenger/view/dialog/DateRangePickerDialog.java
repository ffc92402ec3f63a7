/*
 * Prepares a year-month-day picker that reports the chosen date through the given listener and
 * limits choices to the span from a supplied start time to three years later. The constructor only
 * configures a builder. show() builds a picker from that builder and displays it, so every call
 * produces a new picker with the same settings.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import com.bigkoo.pickerview.TimePickerView;

import java.util.Calendar;

/**
 * 选择器
 */

public class DateRangePickerDialog {

    private TimePickerView.Builder picker;

    public DateRangePickerDialog(Context context, String title, long initDateLong,
                                 TimePickerView.OnTimeSelectListener listener) {

        Calendar startRangeDate = Calendar.getInstance();
        Calendar initDate = Calendar.getInstance();
        Calendar endRangeDate = Calendar.getInstance();
        initDate.setTimeInMillis(initDateLong);
        // The upper bound keeps the current month, day and clock time and only swaps the year.
        // Opened in month M with a start in year Y, the last date that can be chosen falls in
        // month M of year Y+3.
        endRangeDate.set(Calendar.YEAR, initDate.get(Calendar.YEAR) + 3);

        // The wheels open on the current moment (startRangeDate), while the selectable range runs
        // from initDate to endRangeDate.
        picker = new TimePickerView.Builder(context, listener)
                .setType(TimePickerView.Type.YEAR_MONTH_DAY).setSubmitText("确定").setCancelText("取消").setTitleText(title).setSubCalSize(14).setTitleSize(16)
                .setTitleColor(ContextCompat.getColor(context, R.color.text_primary))
                .setSubmitColor(ContextCompat.getColor(context, R.color.dialog_confirm_text_color))
                .setCancelColor(ContextCompat.getColor(context, R.color.text_aid_primary))
                .setTextColorCenter(ContextCompat.getColor(context, R.color.dialog_confirm_text_color))
                .setTitleBgColor(Color.WHITE).setBgColor(Color.WHITE)
                .setDividerColor(ContextCompat.getColor(context, R.color.divide_line))
                .isCenterLabel(false).setOutSideCancelable(false).isDialog(false).setOutSideCancelable(true)
                .setDate(startRangeDate).setRangDate(initDate, endRangeDate).isCenterLabel(false).isDialog(false);
    }

    /**
     * 显示
     */
    public void show() {
        picker.build().show();
    }
}
