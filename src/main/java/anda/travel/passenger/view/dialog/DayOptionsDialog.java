package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.TimeItem;
import anda.travel.utils.DateUtils;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动选择日期
 */
public class DayOptionsDialog {

    private List<TimeItem> timeItems = new ArrayList<>();
    private List<String> dayLabels = new ArrayList<>();

    private OptionsPickerView pickerView;

    /**
     * Fixed 24-hour step, so days across a DST change may not start at the same time of day.
     */
    public static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

    public DayOptionsDialog(Context context, String title, int initOption, OnOptionSelectedListener listener) {
        pickerView = new OptionsPickerView.Builder(context, (options1, option2, options3, v) ->
                onPicked(listener, options1, option2, options3, v))
                .a("确定").b("取消").c(title).f(14).g(16)
                .e(ContextCompat.getColor(context, R.color.text_primary))
                .a(ContextCompat.getColor(context, R.color.dialog_confirm_text_color))
                .b(ContextCompat.getColor(context, R.color.text_aid_primary))
                .d(Color.WHITE).c(Color.WHITE).h(20)
                .i(ContextCompat.getColor(context, R.color.divide_line))
                .c(false).d(false).a(false, false, false)
                .a(1, 1, 1).b(false).a(false).b(true).a();
        // Seven days from today. currentTimeMillis is read each pass, so item and label times can
        // differ by milliseconds.
        for (int i = 0; i < 7; i++) {
            timeItems.add(new TimeItem(
                    DateUtils.formatDay(System.currentTimeMillis() + i * ONE_DAY_MILLIS),
                    System.currentTimeMillis() + i * ONE_DAY_MILLIS));
            dayLabels.add(DateUtils.formatDay(System.currentTimeMillis() + i * ONE_DAY_MILLIS));
        }
        // initOption is set before the labels are loaded.
        pickerView.a(initOption);
        pickerView.a(dayLabels);
    }

    private void onPicked(OnOptionSelectedListener listener, int options1, int option2, int options3, View v) {
        // options1 indexes timeItems, which matches dayLabels one to one. A null listener throws
        // here.
        listener.onOptionsSelect(options1, timeItems.get(options1));
    }

    public void show() {
        pickerView.f();
    }

    public interface OnOptionSelectedListener {
        void onOptionsSelect(int option, TimeItem item);
    }
}
