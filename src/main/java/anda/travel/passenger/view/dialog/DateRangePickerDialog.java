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

    /**
     * The builder is kept and a new picker is built on every show.
     */
    private TimePickerView.Builder picker;

    public DateRangePickerDialog(Context context, String title, long initDateLong,
                                 TimePickerView.OnTimeSelectListener listener) {

        Calendar startRangeDate = Calendar.getInstance();
        Calendar initDate = Calendar.getInstance();
        Calendar endRangeDate = Calendar.getInstance();
        // Only the year of initDateLong is used for the end limit; month and day come from now.
        initDate.setTimeInMillis(initDateLong);
        // Range end is now moved to three years after the initial date's year.
        endRangeDate.set(Calendar.YEAR, initDate.get(Calendar.YEAR) + 3);

        picker = new TimePickerView.Builder(context, listener)
                .a(TimePickerView.Type.YEAR_MONTH_DAY).a("确定").b("取消").c(title).g(14).h(16)
                .f(ContextCompat.getColor(context, R.color.text_primary))
                .b(ContextCompat.getColor(context, R.color.dialog_confirm_text_color))
                .c(ContextCompat.getColor(context, R.color.text_aid_primary))
                .k(ContextCompat.getColor(context, R.color.dialog_confirm_text_color))
                .e(Color.WHITE).d(Color.WHITE)
                .j(ContextCompat.getColor(context, R.color.divide_line))
                .d(false).c(false).a(false).c(true)
                .a(startRangeDate).a(initDate, endRangeDate).d(false).a(false);
    }

    /**
     * 显示
     */
    public void show() {
        // Builds a new picker each time, so settings are read at show time.
        picker.a().f();
    }
}
