/*
 * Offers a wheel of dates running from today to about three months ahead and, in mode 3, a second
 * wheel with two fixed daytime slots. init builds the wheel, fills the day labels and their
 * timestamps through buildDays, then pushes the lists into the columns, so the lists must exist
 * before refreshColumn runs. Scrolling records each column's index in selectedIndexes. That array,
 * not the callback's own indexes, decides what is reported when scrolling ends.
 */
package anda.travel.passenger.view.dialog;

import android.content.Context;

import anda.travel.utils.DateUtils;
import anda.travel.view.wheel.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 滚动选择日期
 */
public class DateWheelDialog {

    private List<String> dayLabels = new ArrayList<>();
    private List<String> timeSlots;
    /**
     * Epoch milliseconds kept parallel to dayLabels: entry i belongs to label i.
     */
    private List<Long> timestamps;

    private WheelView wheelView;
    private Context context;

    /**
     * 选择索引
     */
    private int[] selectedIndexes = new int[2];
    private int selectedDayIndex = 0;
    private int selectedTimeIndex = 0;

    /**
     * 列数：模式3为2列（日期、时间段），其它为1列
     */
    private int columnCount = 1;

    /**
     * 3 = 日期/时间段
     * 其它 = 日期
     */
    private int mode = 3;

    public DateWheelDialog(Context context, String title, int mode, OnDateSelectedListener listener) {
        this.mode = mode;
        columnCount = mode == 3 ? 2 : 1;
        init(context, title, listener);
    }

    /**
     * 初始化
     */
    private void init(Context context, String title, OnDateSelectedListener listener) {
        this.context = context;
        // Created here because buildDays only appends to it.
        timestamps = new ArrayList<>();
        WheelView.WheelData wheelData = new WheelView.WheelData
                .WheelDataBuilder(columnCount, title).build();

        WheelView.OnWheelChangedListener wheelListener = new WheelView.OnWheelChangedListener() {
            @Override
            public void onChanged(int column, int index, WheelView wheelView) {
                selectedIndexes[column] = index;
                // In mode 3, a change outside the time column resets the time column to its list
                // and to selectedTimeIndex.
                if (mode == 3 && column != 1) {
                    refreshColumn(1);
                }
            }

            @Override
            public void onScrollStarted() {

            }

            @Override
            public void onScrollFinished(int[] selectedIndex) {
                if (listener != null) {
                    int dayIndex = selectedIndexes[0];
                    if (mode == 3) {
                        int timeIndex = selectedIndexes[1];
                        String timeName = timeSlots.get(timeIndex);
                        String[] strings = timeName.split(" - ");
                    } else if (mode == 4) {
                        // Reports the label and the timestamp at the same tracked day index, so
                        // both lists must stay the same length.
                        listener.onDateSelected(dayLabels.get(dayIndex), timestamps.get(dayIndex));
                    } else {
                        listener.onDateSelected(dayLabels.get(dayIndex), timestamps.get(dayIndex));
                    }
                }
            }
        };

        wheelView = new WheelView(context, wheelData, wheelListener);
        // 更新天列表
        buildDays();
        reset();
        refreshColumn(0);
        if (mode == 3) {
            refreshColumn(1);
        }
    }

    private void refreshColumn(int column) {
        if (column == 0) {
            wheelView.setColumn(0, dayLabels, selectedDayIndex);
        } else if (column == 1) {
            wheelView.setColumn(1, timeSlots, selectedTimeIndex);
        }
    }

    /**
     * 显示
     */
    public void show() {
        wheelView.show();
    }

    /**
     * 更新天列表
     */
    private void buildDays() {

        dayLabels = new ArrayList<>();

        Date today = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(today);
        // End bound three months ahead, with hour, minute and milliseconds cleared.
        // DateUtils.daysBetween from now to this bound sets how many days are listed.
        c.add(Calendar.MONTH, 3);
        c.add(Calendar.DAY_OF_MONTH, 0);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.MILLISECOND, 0);
        long days1 = DateUtils.daysBetween(today, new Date(c.getTimeInMillis()));

        SimpleDateFormat format = new SimpleDateFormat("M月d日");
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");
        c.setTime(today);
        for (int i = 0; i < days1; i++) {
            // The first pass stays on today and each later pass moves one day on, so entry i is i
            // days after today, with hour, minute and milliseconds set to zero.
            c.add(Calendar.DAY_OF_MONTH, i == 0 ? 0 : 1);
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.MILLISECOND, 0);
            Date d = new Date(c.getTimeInMillis());
            dayLabels.add(format.format(d));
            timestamps.add(d.getTime());
        }
        if (mode == 3) {
            timeSlots = new ArrayList<>();
            // These two slot labels are the only entries in the second column in mode 3.
            timeSlots.add("08:00 - 13:00");
            timeSlots.add("14:00 - 20:00");
        }
    }

    public interface OnDateSelectedListener {
        void onDateSelected(String val, long timestamp);
    }

    public void reset() {
    }
}
