// Stand-in for Android-PickerView 3.x com.bigkoo.pickerview.TimePickerView (library not served):
// year/month/day wheels within a date range; submit reports the picked Date.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    /**
     * Only YEAR_MONTH_DAY exists here; the library's Type also has time-of-day modes such as
     * HOURS_MINS.
     */
    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final OnTimeSelectListener listener;
    private final Calendar startDate;
    private final Calendar endDate;
    private final Calendar date;
    private NumberPicker wheelYear;
    private NumberPicker wheelMonth;
    private NumberPicker wheelDay;

    TimePickerView(Builder b) {
        super(b);
        listener = b.listener;
        startDate = b.startDate != null ? b.startDate : yearStart(1900);
        endDate = b.endDate != null ? b.endDate : yearStart(2100);
        Calendar d = b.date != null ? (Calendar) b.date.clone() : Calendar.getInstance();
        if (d.before(startDate) || d.after(endDate)) {
            d = (Calendar) startDate.clone();
        }
        date = d;
    }

    private static Calendar yearStart(int year) {
        Calendar c = Calendar.getInstance();
        c.set(year, Calendar.JANUARY, 1);
        return c;
    }

    @Override
    protected View createWheels() {
        LinearLayout row = new LinearLayout(context);
        wheelYear = newWheel();
        wheelMonth = newWheel();
        wheelDay = newWheel();
        row.addView(wheelYear);
        row.addView(wheelMonth);
        row.addView(wheelDay);
        setRange(wheelYear, startDate.get(Calendar.YEAR), endDate.get(Calendar.YEAR), date.get(Calendar.YEAR), "年");
        updateMonthDay(date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH));
        NumberPicker.OnValueChangeListener relimit = (p, o, n) -> updateMonthDay(wheelMonth.getValue(), wheelDay.getValue());
        wheelYear.setOnValueChangedListener(relimit);
        wheelMonth.setOnValueChangedListener(relimit);
        return row;
    }

    private void updateMonthDay(int wantedMonth, int wantedDay) {
        int year = wheelYear.getValue();
        int minMonth = year == startDate.get(Calendar.YEAR) ? startDate.get(Calendar.MONTH) + 1 : 1;
        int maxMonth = year == endDate.get(Calendar.YEAR) ? endDate.get(Calendar.MONTH) + 1 : 12;
        setRange(wheelMonth, minMonth, maxMonth, wantedMonth, "月");
        int month = wheelMonth.getValue();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        boolean firstMonth = year == startDate.get(Calendar.YEAR) && month == startDate.get(Calendar.MONTH) + 1;
        boolean lastMonth = year == endDate.get(Calendar.YEAR) && month == endDate.get(Calendar.MONTH) + 1;
        int minDay = firstMonth ? startDate.get(Calendar.DAY_OF_MONTH) : 1;
        int maxDay = lastMonth ? endDate.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(wheelDay, minDay, maxDay, wantedDay, "日");
    }

    private void setRange(NumberPicker wheel, int min, int max, int value, String label) {
        String[] labels = new String[max - min + 1];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = (min + i) + label;
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.max(min, Math.min(max, value)));
        wheel.setWrapSelectorWheel(false);
    }

    @Override
    protected void onSubmit(View v) {
        Calendar picked = (Calendar) date.clone();
        picked.set(wheelYear.getValue(), wheelMonth.getValue() - 1, wheelDay.getValue());
        if (listener != null) {
            listener.onTimeSelect(picked.getTime(), v);
        }
    }

    public static class Builder extends BasePickerView.Builder<Builder> {
        private final OnTimeSelectListener listener;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        /** Year, month and day are the only wheels here. */
        public Builder setType(Type type) {
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
