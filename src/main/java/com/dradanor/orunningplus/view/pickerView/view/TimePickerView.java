package com.dradanor.orunningplus.view.pickerView.view;

import android.view.View;

import com.dradanor.orunningplus.view.pickerView.adapter.ArrayWheelAdapter;
import com.dradanor.orunningplus.view.wheelView.view.MyWheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A date picker: year, month and day wheels within the builder's range (default 1900 to 2100),
 * starting at the builder's date (default today). A picked day past the end of its month is
 * taken as the month's last day.
 */
public class TimePickerView extends BasePickerView {
    private final MyWheelView yearWheel, monthWheel, dayWheel;
    private final int startYear;

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar start = options.startDate;
        Calendar end = options.endDate;
        startYear = start != null ? start.get(Calendar.YEAR) : 1900;
        int endYear = end != null ? end.get(Calendar.YEAR) : 2100;
        Calendar date = options.date != null ? options.date : Calendar.getInstance();

        yearWheel = addWheel(options.timeLabels[0], options.timeCyclic);
        yearWheel.setAdapter(new ArrayWheelAdapter<>(numbers(startYear, Math.max(startYear, endYear))));
        yearWheel.setCurrentItem(Math.max(0, Math.min(date.get(Calendar.YEAR), endYear) - startYear));
        monthWheel = addWheel(options.timeLabels[1], options.timeCyclic);
        monthWheel.setAdapter(new ArrayWheelAdapter<>(numbers(1, 12)));
        monthWheel.setCurrentItem(date.get(Calendar.MONTH));
        dayWheel = addWheel(options.timeLabels[2], options.timeCyclic);
        dayWheel.setAdapter(new ArrayWheelAdapter<>(numbers(1, 31)));
        dayWheel.setCurrentItem(date.get(Calendar.DAY_OF_MONTH) - 1);
    }

    private static List<Integer> numbers(int from, int to) {
        List<Integer> res = new ArrayList<>();
        for (int i = from; i <= to; i++) res.add(i);
        return res;
    }

    /** The picked date at midnight, kept within the builder's range. */
    public Calendar getSelectedDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(startYear + yearWheel.getCurrentItem(), monthWheel.getCurrentItem(), 1);
        int day = Math.min(dayWheel.getCurrentItem() + 1, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.DAY_OF_MONTH, day);
        if (options.startDate != null && c.before(options.startDate)) c.setTimeInMillis(options.startDate.getTimeInMillis());
        if (options.endDate != null && c.after(options.endDate)) c.setTimeInMillis(options.endDate.getTimeInMillis());
        return c;
    }

    @Override
    protected void returnData(View submit) {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(getSelectedDate().getTime(), submit);
        }
    }
}
