/*
 * Shows a single-column picker of seven days starting today. It hands the chosen position,
 * together with a TimeItem holding that day's label and timestamp, to the listener. The
 * constructor builds the picker first, then fills timeItems and dayLabels side by side so that
 * position i in both refers to the same day, and finally gives the labels to the picker.
 */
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
     * 24 × 60 × 60 × 1000 = 86,400,000, small enough for int arithmetic before it widens to long.
     */
    public static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

    public DayOptionsDialog(Context context, String title, int initOption, OnOptionSelectedListener listener) {
        pickerView = new OptionsPickerView.Builder(context, (options1, option2, options3, v) ->
                onPicked(listener, options1, option2, options3, v))
                .setSubmitText("确定").setCancelText("取消").setTitleText(title).setSubCalSize(14).setTitleSize(16)
                .setTitleColor(ContextCompat.getColor(context, R.color.text_primary))
                .setSubmitColor(ContextCompat.getColor(context, R.color.dialog_confirm_text_color))
                .setCancelColor(ContextCompat.getColor(context, R.color.text_aid_primary))
                .setTitleBgColor(Color.WHITE).setBgColor(Color.WHITE).setContentTextSize(20)
                .setDividerColor(ContextCompat.getColor(context, R.color.divide_line))
                .isCenterLabel(false).setLinkage(false).setCyclic(false, false, false)
                .setSelectOptions(1, 1, 1).setOutSideCancelable(false).isDialog(false).setOutSideCancelable(true).build();
        for (int i = 0; i < 7; i++) {
            // Day i is the current time plus i whole days; i = 2 is 172,800,000 ms ahead.
            timeItems.add(new TimeItem(
                    DateUtils.formatDay(System.currentTimeMillis() + i * ONE_DAY_MILLIS),
                    System.currentTimeMillis() + i * ONE_DAY_MILLIS));
            dayLabels.add(DateUtils.formatDay(System.currentTimeMillis() + i * ONE_DAY_MILLIS));
        }
        pickerView.setSelectOptions(initOption);
        pickerView.setPicker(dayLabels);
    }

    private void onPicked(OnOptionSelectedListener listener, int options1, int option2, int options3, View v) {
        // options1 indexes timeItems directly, relying on it lining up with dayLabels. The
        // listener is called with no null check, so one must be passed.
        listener.onOptionsSelect(options1, timeItems.get(options1));
    }

    public void show() {
        pickerView.show();
    }

    public interface OnOptionSelectedListener {
        void onOptionsSelect(int option, TimeItem item);
    }
}
