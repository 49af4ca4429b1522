package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.dateView.DateSelectView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;
import com.dradanor.orunningplus.view.limitDetailView.PunctateChartView;

/**
 * Binding of layout fragment_breathing_details_week: one final field per view its users touch.
 */
public abstract class FragmentBreathingDetailsWeekBinding extends ViewDataBinding {

    public final com.dradanor.orunningplus.view.PunctateChartView chartView;

    public final RelativeLayout rlHrDetailsTitle2;

    public final TextView tvAvgValue;

    public final TextView tvMaxValue;

    public final TextView tvMinValue;

    public final TextView tvSelectedDate;

    public final TextView tvSelectedRange;

    public final DateSelectView viewCalendarPanel;

    public final LinearLayout wholeDayWearResultsViewLayout;


    public FragmentBreathingDetailsWeekBinding(DataBindingComponent component, View root, com.dradanor.orunningplus.view.PunctateChartView chartView, RelativeLayout rlHrDetailsTitle2, TextView tvAvgValue, TextView tvMaxValue, TextView tvMinValue, TextView tvSelectedDate, TextView tvSelectedRange, DateSelectView viewCalendarPanel, LinearLayout wholeDayWearResultsViewLayout) {
        super((Object) component, root, 0);
        this.chartView = chartView;
        this.rlHrDetailsTitle2 = rlHrDetailsTitle2;
        this.tvAvgValue = tvAvgValue;
        this.tvMaxValue = tvMaxValue;
        this.tvMinValue = tvMinValue;
        this.tvSelectedDate = tvSelectedDate;
        this.tvSelectedRange = tvSelectedRange;
        this.viewCalendarPanel = viewCalendarPanel;
        this.wholeDayWearResultsViewLayout = wholeDayWearResultsViewLayout;
    }

}
