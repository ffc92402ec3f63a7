/*
 * Builds a three-column day, hour and minute wheel for booking a time and returns the chosen time
 * in milliseconds. The constructor rounds now plus one hour up to the next 30-minute step and
 * clamps it into the startHour to endHour window, giving baseCalendar. It then fills the columns
 * from the stored selection. selectedIndexes holds picked values, not wheel positions: a day
 * offset from baseCalendar, an hour of day and a minute slot. Changing a column stores its value
 * and refreshes the columns to its right, since their ranges depend on it.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.utils.DateUtils;
import anda.travel.view.wheel.WheelView;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimeWheelDialog {

    private WheelView wheelView;
    /**
     * resolveValue for a later column reads the earlier entries, so the entries must be set in
     * column order.
     */
    private int[] selectedIndexes = new int[3];

    private List<String> dayLabels;
    private List<String> hourLabels;
    private List<String> minuteLabels;
    private int todayIndex;
    private int startHour = 8, endHour = 19;
    private int minuteStep = 30;
    /**
     * Slots per hour: 60 / 30 gives 2, labelled 00 and 30.
     */
    private int minuteCount = 60 / minuteStep;
    private int earliestHour;
    /**
     * The slot index of baseCalendar's minute: 0 for :00 and 1 for :30.
     */
    private int earliestMinuteIndex;
    private static final int ONE_HOUR_MILLIS = 1000 * 60 * 60;

    private Calendar baseCalendar;
    private long minTimeMillis;

    public TimeWheelDialog(Context context, String title, long time, int startHour, int endHour, int selectedIndexes[], OnTimeSelectedListener timeListener) {

        this.startHour = startHour;
        this.endHour = endHour;

        WheelView.WheelData wheelData = new WheelView.WheelData.WheelDataBuilder(3, title).build();
        wheelView = new WheelView(context, wheelData, new WheelView.OnWheelChangedListener() {
            @Override
            public void onWheelChanged(int wheelIndex, int item, WheelView view) {
                // Resolved before the refresh, because refreshColumn reads this value to choose
                // the next column's range.
                TimeWheelDialog.this.selectedIndexes[wheelIndex] = resolveValue(wheelIndex, item);
                for (int i = wheelIndex + 1; i < 3; i++) {
                    TimeWheelDialog.this.refreshColumn(i);
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm(int[] indexes) {
                if (timeListener != null) {
                    // The values, not the wheel positions, are handed back, as the caller passes
                    // them in as selectedIndexes on the next open.
                    int[] values = {resolveValue(0, indexes[0]), resolveValue(1, indexes[1]),
                            resolveValue(2, indexes[2])};
                    // Cloning keeps baseCalendar intact. The day is added as an offset while hour
                    // and minute are set outright, so values {1, 14, 1} give the day after the
                    // base, at 14:30.
                    Calendar c = (Calendar) baseCalendar.clone();
                    c.add(Calendar.DAY_OF_MONTH, values[0]);
                    c.set(Calendar.HOUR_OF_DAY, values[1]);
                    c.set(Calendar.MINUTE, values[2] * TimeWheelDialog.this.minuteStep);
                    timeListener.selected(c.getTimeInMillis(), values);
                }
            }
        });
        Calendar c = Calendar.getInstance();
        baseCalendar = Calendar.getInstance();
        // The next line floors to a multiple of the step in epoch millis and then adds one step,
        // so an exact multiple still moves forward a full step. With a whole-hour zone offset,
        // 10:07 becomes 11:07, then 11:00, then 11:30.
        long now = System.currentTimeMillis() + ONE_HOUR_MILLIS;

        /* earliest time: one hour from now, rounded up to the next minute step */
        now = now / (1000 * 60 * minuteStep) * (1000 * 60 * minuteStep) + (1000 * 60 * minuteStep);  //get the time in minute step
        baseCalendar.setTimeInMillis(now);
        /* beyond the end hour: move to the start hour of the next day */
        if (baseCalendar.get(Calendar.HOUR_OF_DAY) > endHour) {
            // Only hours past endHour roll over; with endHour 19, a time of 19:30 stays.
            // Calendar's lenient default carries a day overflow into the next month.
            baseCalendar.set(Calendar.DAY_OF_MONTH, baseCalendar.get(Calendar.DAY_OF_MONTH) + 1);
            baseCalendar.set(Calendar.HOUR_OF_DAY, startHour);
            baseCalendar.set(Calendar.MINUTE, 0);
        } else if (baseCalendar.get(Calendar.HOUR_OF_DAY) < startHour) {
            baseCalendar.set(Calendar.HOUR_OF_DAY, startHour);
            baseCalendar.set(Calendar.MINUTE, 0);
        }
        earliestHour = baseCalendar.get(Calendar.HOUR_OF_DAY);
        earliestMinuteIndex = baseCalendar.get(Calendar.MINUTE) / minuteStep;

        // The initial time is the later of the caller's time and the earliest bookable time.
        minTimeMillis = time;
        if (minTimeMillis < baseCalendar.getTimeInMillis()) {
            minTimeMillis = baseCalendar.getTimeInMillis();
        }
        c.setTimeInMillis(minTimeMillis);

        // A non-empty array must hold at least three entries, read as values from an earlier
        // onConfirm.
        if (selectedIndexes != null && selectedIndexes.length > 0) {
            TimeWheelDialog.this.selectedIndexes[0] = selectedIndexes[0];
            TimeWheelDialog.this.selectedIndexes[1] = selectedIndexes[1];
            TimeWheelDialog.this.selectedIndexes[2] = selectedIndexes[2];
        } else {
            // Without a stored selection, the values come from minTimeMillis: the number of days
            // after baseCalendar, its hour and its minute slot.
            TimeWheelDialog.this.selectedIndexes[0] = (int) DateUtils.daysBetween(baseCalendar.getTime(), c.getTime());
            TimeWheelDialog.this.selectedIndexes[1] = c.get(Calendar.HOUR_OF_DAY);
            // This divides by minuteStep, matching the minute slots used elsewhere.
            TimeWheelDialog.this.selectedIndexes[2] = c.get(Calendar.MINUTE) / minuteStep;
        }

        dayLabels = new ArrayList<>();
        hourLabels = new ArrayList<>();
        minuteLabels = new ArrayList<>();

        // Needs wheelView and the three label lists created above.
        refreshColumn(0);
        refreshColumn(1);
        refreshColumn(2);

    }

    private int resolveValue(int wheelIndex, int item) {
        if (wheelIndex == 0) {
            return item;
        } else if (wheelIndex == 1) {
            // On the first day the hour list starts at earliestHour, so item 2 with earliestHour
            // 11 is hour 13; on other days it starts at startHour.
            return item + (selectedIndexes[0] == todayIndex ? earliestHour : startHour);
        } else if (wheelIndex == 2) {
            // The hour check matches the first hour shown on the first day.
            return item + (selectedIndexes[0] == todayIndex && selectedIndexes[1] == earliestHour ? earliestMinuteIndex : 0);
        } else {
            return 0;
        }
    }

    private String formatDayLabel(int item) {
        Calendar c = (Calendar) baseCalendar.clone();
        c.add(Calendar.DAY_OF_MONTH, resolveValue(0, item));
        return DateUtils.format(c.getTimeInMillis(), "MM-dd");//格式化月日
    }

    private void refreshColumn(int wheelIndex) {
        if (wheelIndex == 0) {
            for (int i = 0; i < 90; i++) {
                dayLabels.add(formatDayLabel(i));
            }

            // Offers 90 days counted from baseCalendar. Column 0 is filled only here, because a
            // wheel change refreshes only the columns after it.
            wheelView.setColumn(0, dayLabels, Math.max(selectedIndexes[0] - todayIndex, 0));
        } else if (wheelIndex == 1) {
            int count = endHour - startHour + 1;
            if (selectedIndexes[0] <= todayIndex) {
                // Rebuilt only when the list size differs from the expected one, so scrolling
                // within the same kind of day leaves the column and its position alone. The
                // selected position is the value minus the first hour, clamped at 0.
                if (hourLabels.size() != count - earliestHour) {
                    hourLabels.clear();
                    for (int i = earliestHour; i <= endHour; i++) {
                        hourLabels.add(formatLabel(i, "点"));
                    }
                    wheelView.setColumn(1, hourLabels, Math.max(selectedIndexes[1] - earliestHour, 0));
                }
            } else {
                if (hourLabels.size() != count) {
                    hourLabels.clear();
                    for (int i = startHour; i <= endHour; i++) {
                        hourLabels.add(formatLabel(i, "点"));
                    }
                    wheelView.setColumn(1, hourLabels, Math.max(selectedIndexes[1] - startHour, 0));
                }
            }
        } else if (wheelIndex == 2) {
            int count = minuteCount - earliestMinuteIndex;
            // On the first day, at or before earliestHour, the list starts at earliestMinuteIndex;
            // with slot 1 it holds only "30分".
            if (selectedIndexes[0] <= todayIndex && selectedIndexes[1] <= earliestHour) {
                if (minuteLabels.size() != count) {
                    minuteLabels.clear();
                    for (int i = earliestMinuteIndex; i < minuteCount; i++) {
                        minuteLabels.add(formatLabel(i * minuteStep, "分"));
                    }
                    wheelView.setColumn(2, minuteLabels, Math.max(selectedIndexes[2] - earliestMinuteIndex, 0));
                }
            } else {
                if (minuteLabels.size() != minuteCount) {
                    minuteLabels.clear();
                    for (int i = 0; i < minuteCount; i++) {
                        minuteLabels.add(formatLabel(i * minuteStep, "分"));
                    }
                    wheelView.setColumn(2, minuteLabels, selectedIndexes[2]);
                }
            }
        }
    }

    @NonNull
    private String formatLabel(int i, String suffix) {
        // Pads to two digits, so 8 becomes "08" before the suffix.
        return (i < 10 ? "0" : "") + i + suffix;
    }

    public void show() {
        wheelView.show();
    }

    /**
     * Prints the earliest time, as millis and formatted, using the same 30-minute rounding as the
     * constructor.
     */
    public static void main(String[] args) {
        long now = System.currentTimeMillis() + 1000 * 60 * 60;
        now = now / (1000 * 60 * 30) * (1000 * 60 * 30) + (1000 * 60 * 30);
        System.out.println(now);
        System.out.println(DateUtils.format(now, "yyyy年M月d日 HH:mm:ss"));
    }

    public interface OnTimeSelectedListener {
        void selected(long time, int selectedIndexes[]);
    }
}
