// Stand-in for Android-PickerView's com.bigkoo.pickerview.TimePickerView: picks a date on year, month and day wheels, kept within the start and end times.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.lib.WheelView;
import com.contrarywind.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final WheelView year;
    private final WheelView month;
    private final WheelView day;
    private final Calendar date = Calendar.getInstance();
    /** Negative: no bound. */
    private long startTime = -1;
    private long endTime = -1;
    private int firstYear;

    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    TimePickerView(Context context, OnTimeSelectListener listener) {
        super(context);
        this.listener = listener;
        year = addWheel();
        month = addWheel();
        day = addWheel();
    }

    private static List<String> range(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(String.valueOf(i));
        return list;
    }

    private int yearOf(long time, int fallback) {
        if (time < 0) return fallback;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return c.get(Calendar.YEAR);
    }

    private void fill() {
        firstYear = yearOf(startTime, 1900);
        year.setAdapter(new ArrayWheelAdapter<>(range(firstYear, yearOf(endTime, 2100))));
        month.setAdapter(new ArrayWheelAdapter<>(range(1, 12)));
        // Unlike the library, whose day wheel lists only the days of the chosen month, this wheel
        // always lists 1 to 31. onConfirm then caps the day at the month's length, so 31 picked
        // with February 2023 gives 28 February.
        day.setAdapter(new ArrayWheelAdapter<>(range(1, 31)));
        year.setCurrentItem(date.get(Calendar.YEAR) - firstYear);
        month.setCurrentItem(date.get(Calendar.MONTH));
        day.setCurrentItem(date.get(Calendar.DAY_OF_MONTH) - 1);
    }

    @Override
    void onConfirm(View v) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(firstYear + year.getCurrentItem(), month.getCurrentItem(), 1);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day.getCurrentItem() + 1, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        long time = c.getTimeInMillis();
        // The library keeps its wheels inside the start and end dates. Here any date can be
        // dialled and is only pulled into range on confirm, so a day before startTime returns
        // startTime itself, including its time of day.
        if (startTime >= 0) time = Math.max(time, startTime);
        if (endTime >= 0) time = Math.min(time, endTime);
        listener.onTimeSelect(new Date(time), v);
    }

    public static class Builder {
        private final TimePickerView picker;

        public Builder(Context context, OnTimeSelectListener listener) {
            picker = new TimePickerView(context, listener);
        }

        public Builder isCyclic(boolean cyclic) {
            picker.year.setCyclic(cyclic);
            picker.month.setCyclic(cyclic);
            picker.day.setCyclic(cyclic);
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            picker.outSideCancelable = cancelable;
            return this;
        }

        /** Year, month and day is the one type here. */
        public Builder setType(Type type) {
            return this;
        }

        public Builder setDate(Date date) {
            picker.date.setTime(date);
            return this;
        }

        /** Earliest time in ms; negative for none. */
        public Builder setStartDate(long time) {
            picker.startTime = time;
            return this;
        }

        /** Latest time in ms; negative for none. */
        public Builder setEndDate(long time) {
            picker.endTime = time;
            return this;
        }

        /** Units shown after year, month, day, hours, minutes and seconds; only the first three have wheels. */
        public Builder setLabel(String year, String month, String day, String hours, String minutes, String seconds) {
            picker.year.setLabel(year);
            picker.month.setLabel(month);
            picker.day.setLabel(day);
            return this;
        }

        /** Space left and right of the wheels, in px. */
        public Builder setPadding(int left, int right) {
            picker.paddingLeft = left;
            picker.paddingRight = right;
            return this;
        }

        public Builder setTitleText(String title) {
            picker.title = title;
            return this;
        }

        public TimePickerView build() {
            picker.fill();
            return picker;
        }
    }
}
