/*
 * Lets the user pick a booking moment at least thirty minutes ahead from three linked wheels: a
 * day offset, an hour and a ten-minute slot. The constructor fixes the earliest bookable instant,
 * derives the first selection from the caller's minimum time and fills each column. selectedValues
 * holds the real day offset, hour and slot chosen, and resolveValue turns a wheel index back into
 * those values. Moving a wheel stores its value and rebuilds the columns after it. When scrolling
 * ends, the three values are applied to a copy of the earliest instant and passed on as epoch
 * milliseconds.
 */
package anda.travel.passenger.view.dialog;

import android.content.Context;

import anda.travel.utils.DateUtils;
import anda.travel.view.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 滚动选择日期+时间
 */
public class DateTimeWheelDialog {
    private WheelView wheelView;
    /**
     * Now plus the lead time: the earliest bookable instant, the base for the day labels and the
     * calendar the result is built on.
     */
    private Calendar baseCalendar;
    private long minTime;

    // 每小时时间，精确到10分钟
    private List<String> dayLabels;
    private List<String> hourLabels;
    private List<String> minuteLabels;

    private static final long MIN_LEAD_MILLIS = 30 * 60 * 1000;
    private int[] selectedValues = new int[3];
    private int startHour;
    private int startMinuteSlot;
    /**
     * Set to 1 when adding the lead time crosses midnight. For example, at 23:45 the earliest
     * instant is 00:15 tomorrow, so today is dropped and day offsets start at 1.
     */
    private int nextDayFlag;

    public DateTimeWheelDialog(Context context, String title, long minTime, OnTimeSelectedListener timeSelectedListener) {
        WheelView.WheelData wheelData = new WheelView.WheelData
                .WheelDataBuilder(3, title).build();

        WheelView.OnWheelChangedListener wheelListener = new WheelView.OnWheelChangedListener() {
            @Override
            public void onChanged(int column, int index, WheelView wheelView) {
                // Later columns depend on earlier choices, so every column after the changed one
                // is refilled.
                selectedValues[column] = resolveValue(column, index);
                for (int i = column + 1; i < 3; i++) {
                    refreshColumn(i);
                }
            }

            @Override
            public void onScrollStarted() {

            }

            @Override
            public void onScrollFinished(int[] selectedIndex) {
                if (timeSelectedListener != null) {
                    Calendar ret = (Calendar) baseCalendar.clone();

                    int dayOffset = resolveValue(0, selectedIndex[0]);
                    // baseCalendar already sits on tomorrow when nextDayFlag is 1, so the flag is
                    // subtracted to turn the day offset into days after baseCalendar. Seconds and
                    // milliseconds stay as they are in baseCalendar.
                    ret.add(Calendar.DAY_OF_MONTH, dayOffset - nextDayFlag);

                    int hour = resolveValue(1, selectedIndex[1]);
                    ret.set(Calendar.HOUR_OF_DAY, hour);

                    int minute = resolveValue(2, selectedIndex[2]);
                    ret.set(Calendar.MINUTE, minute * 10);

                    timeSelectedListener.selected(ret.getTimeInMillis());
                }
            }
        };
        wheelView = new WheelView(context, wheelData, wheelListener);

        Calendar now = Calendar.getInstance();
        baseCalendar = Calendar.getInstance();
        long minStartTime = System.currentTimeMillis() + MIN_LEAD_MILLIS; // 至少要提前30分钟预约
        baseCalendar.setTimeInMillis(minStartTime);
        if (now.get(Calendar.DAY_OF_MONTH) != baseCalendar.get(Calendar.DAY_OF_MONTH)) {
            nextDayFlag = 1;
        }
        startHour = baseCalendar.get(Calendar.HOUR_OF_DAY);
        startMinuteSlot = baseCalendar.get(Calendar.MINUTE) / 10;

        this.minTime = minTime;
        if (this.minTime < minStartTime) {
            this.minTime = minStartTime;
        }

        Calendar minStartCalendar = Calendar.getInstance();
        minStartCalendar.setTimeInMillis(this.minTime);
        // Gets the day offset from today through the weekday difference modulo 7. Today Friday (6)
        // and minTime on Sunday (1) give (1 - 6 + 7) % 7 = 2. This equals the calendar gap only
        // while minTime is less than a week ahead.
        selectedValues[0] = (minStartCalendar.get(Calendar.DAY_OF_WEEK) - now.get(Calendar.DAY_OF_WEEK) + 7) % 7;
        selectedValues[1] = minStartCalendar.get(Calendar.HOUR_OF_DAY);
        selectedValues[2] = minStartCalendar.get(Calendar.MINUTE) / 10;

        dayLabels = new ArrayList<>();
        hourLabels = new ArrayList<>();
        minuteLabels = new ArrayList<>();
        refreshColumn(0);
        refreshColumn(1);
        refreshColumn(2);
    }

    /**
     * The day index is shifted by nextDayFlag. Hour and minute indexes are shifted by the earliest
     * hour and slot only while the earlier columns sit on that earliest day and hour, because only
     * then are the leading entries left out. At 14:52 the earliest instant is 15:22, so on today
     * hour index 0 means 15 and minute index 0 means slot 2.
     */
    private int resolveValue(int column, int index) {
        if (column == 0) {
            return index + nextDayFlag;
        } else if (column == 1) {
            return index + (selectedValues[0] == nextDayFlag ? startHour : 0);
        } else if (column == 2) {
            return index + (selectedValues[0] == nextDayFlag
                    && selectedValues[1] == startHour ? startMinuteSlot : 0);
        }
        return 0;
    }

    private String formatDayLabel(int offset) {
        Calendar ret = (Calendar) baseCalendar.clone();
        ret.add(Calendar.DAY_OF_MONTH, offset);
        return DateUtils.format(ret.getTimeInMillis(), "MM-dd");
    }

    /**
     * A list is rebuilt and pushed to the wheel only when its required length differs from the
     * current one. Moving between days whose hour lists have the same length therefore keeps the
     * wheel where it is.
     */
    private void refreshColumn(int column) {
        if (column == 0) {
            // On the first call the list is empty. If the earliest instant is tomorrow, only
            // tomorrow and the day after are offered; otherwise today is offered as well.
            if (nextDayFlag == 1 && dayLabels.size() != 2) {
                dayLabels.clear();
                dayLabels.add("明天 " + formatDayLabel(0));
                dayLabels.add("后天 " + formatDayLabel(1));
            } else if (dayLabels.size() != 3) {
                dayLabels.clear();
                dayLabels.add("今天");
                dayLabels.add("明天 " + formatDayLabel(1));
                dayLabels.add("后天 " + formatDayLabel(2));
            }
            int selectedIndex = Math.max(selectedValues[0] - nextDayFlag, 0);
            wheelView.setColumn(0, dayLabels, selectedIndex);
        } else if (column == 1) {
            int hourNum = 24 - startHour;
            // On the earliest day the hours begin at startHour. On later days all 24 are offered
            // and the hour equals the index.
            if (selectedValues[0] <= nextDayFlag) {
                if (hourLabels.size() != hourNum) {
                    hourLabels.clear();
                    for (int i = startHour; i < 24; i++) {
                        hourLabels.add(i + "点");
                    }
                    int selectedIndex = Math.max(selectedValues[1] - startHour, 0);
                    wheelView.setColumn(1, hourLabels, selectedIndex);
                }
            } else {
                if (hourLabels.size() != 24) {
                    hourLabels.clear();
                    for (int i = 0; i < 24; i++) {
                        hourLabels.add(i + "点");
                    }
                    int selectedIndex = selectedValues[1];
                    wheelView.setColumn(1, hourLabels, selectedIndex);
                }
            }

        } else if (column == 2) {
            int minuteNum = 6 - startMinuteSlot;
            // Minute slots start at startMinuteSlot only for the earliest day and hour, so slot 2
            // leaves 20 to 50 minutes. Otherwise all six slots from 00 to 50 are shown.
            if (selectedValues[0] <= nextDayFlag && selectedValues[1] <= startHour) {
                if (minuteLabels.size() != minuteNum) {
                    minuteLabels.clear();
                    for (int i = startMinuteSlot; i < 6; i++) {
                        minuteLabels.add(i + "0分");
                    }
                    int selectedIndex = Math.max(selectedValues[2] - startMinuteSlot, 0);
                    wheelView.setColumn(2, minuteLabels, selectedIndex);
                }
            } else {
                if (minuteLabels.size() != 6) {
                    minuteLabels.clear();
                    for (int i = 0; i < 6; i++) {
                        minuteLabels.add(i + "0分");
                    }
                    int selectedIndex = selectedValues[2];
                    wheelView.setColumn(2, minuteLabels, selectedIndex);
                }
            }
        }
    }

    /**
     * 显示
     */
    public void show() {
        wheelView.show();
    }

    public interface OnTimeSelectedListener {
        void selected(long timestamp);
    }
}
