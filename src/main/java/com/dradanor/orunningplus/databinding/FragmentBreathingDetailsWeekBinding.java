/*
 * Holds typed references to 27 views of one layout in public final fields, each assigned once from
 * the constructor argument of the same name. The class has no logic.
 * FragmentBreathingDetailsWeekBindingImpl forwards its arguments here and adds the rebinding
 * methods. The field declaration order, the constructor parameters and the slot numbers in the
 * Impl table all line up, from chartView at slot 1 to tvWholeDayWearResultArrow at slot 27.
 */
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

    /**
     * Declared with the fully qualified com.dradanor.orunningplus.view.PunctateChartView, so it is
     * not the limitDetailView class of the same simple name that is imported above.
     */
    public final com.dradanor.orunningplus.view.PunctateChartView chartView;

    public final RelativeLayout rlHrDetailsTitle2;

    public final TextView tvAvgValue;

    public final TextView tvMaxValue;

    public final TextView tvMinValue;

    public final TextView tvSelectedDate;

    public final TextView tvSelectedRange;

    /**
     * This date selector is a DateSelectView, the same type the daily binding uses for its
     * selector.
     */
    public final DateSelectView viewCalendarPanel;

    /**
     * Typed LinearLayout rather than plain View, so its layout-specific methods are reachable
     * without a cast.
     */
    public final LinearLayout wholeDayWearResultsViewLayout;

    public final View divideLine1;

    public final View divideLine2;

    public final View divideLine3;

    public final TextView tvAverageBreathingRateData;

    public final TextView tvAverageBreathingRateTitle;

    public final TextView tvAverageBreathingRateUnit;

    public final TextView tvBreathingRateRange;

    /**
     * Typed plain View despite its tv prefix, as is tvWheatherResult, so text methods need a cast.
     * The declared type must stay in step with the constructor parameter of the same name.
     */
    public final View tvBreathingRateSum;

    public final TextView tvWearResultsTitle;

    public final TextView tvWeekWholeAverageBreathingRateUnit;

    public final TextView tvWeekWholeAverageBreathingRateValue;

    public final TextView tvWeekWholeHighestUnit;

    public final TextView tvWeekWholeHighestValue;

    public final TextView tvWeekWholeLowestUnit;

    public final TextView tvWeekWholeLowestValue;

    public final View tvWheatherResult;

    public final TextView tvWholeDayWearResult;

    public final TextView tvWholeDayWearResultArrow;


    /**
     * View arguments after the root follow field declaration order exactly. Many share the type
     * TextView, so an order slip compiles and silently binds the wrong view. The parent receives 0
     * as the observed field count.
     */
    public FragmentBreathingDetailsWeekBinding(DataBindingComponent component, View root, com.dradanor.orunningplus.view.PunctateChartView chartView, RelativeLayout rlHrDetailsTitle2, TextView tvAvgValue, TextView tvMaxValue, TextView tvMinValue, TextView tvSelectedDate, TextView tvSelectedRange, DateSelectView viewCalendarPanel, LinearLayout wholeDayWearResultsViewLayout, View divideLine1, View divideLine2, View divideLine3, TextView tvAverageBreathingRateData, TextView tvAverageBreathingRateTitle, TextView tvAverageBreathingRateUnit, TextView tvBreathingRateRange, View tvBreathingRateSum, TextView tvWearResultsTitle, TextView tvWeekWholeAverageBreathingRateUnit, TextView tvWeekWholeAverageBreathingRateValue, TextView tvWeekWholeHighestUnit, TextView tvWeekWholeHighestValue, TextView tvWeekWholeLowestUnit, TextView tvWeekWholeLowestValue, View tvWheatherResult, TextView tvWholeDayWearResult, TextView tvWholeDayWearResultArrow) {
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
        this.divideLine1 = divideLine1;
        this.divideLine2 = divideLine2;
        this.divideLine3 = divideLine3;
        this.tvAverageBreathingRateData = tvAverageBreathingRateData;
        this.tvAverageBreathingRateTitle = tvAverageBreathingRateTitle;
        this.tvAverageBreathingRateUnit = tvAverageBreathingRateUnit;
        this.tvBreathingRateRange = tvBreathingRateRange;
        this.tvBreathingRateSum = tvBreathingRateSum;
        this.tvWearResultsTitle = tvWearResultsTitle;
        this.tvWeekWholeAverageBreathingRateUnit = tvWeekWholeAverageBreathingRateUnit;
        this.tvWeekWholeAverageBreathingRateValue = tvWeekWholeAverageBreathingRateValue;
        this.tvWeekWholeHighestUnit = tvWeekWholeHighestUnit;
        this.tvWeekWholeHighestValue = tvWeekWholeHighestValue;
        this.tvWeekWholeLowestUnit = tvWeekWholeLowestUnit;
        this.tvWeekWholeLowestValue = tvWeekWholeLowestValue;
        this.tvWheatherResult = tvWheatherResult;
        this.tvWholeDayWearResult = tvWholeDayWearResult;
        this.tvWholeDayWearResultArrow = tvWholeDayWearResultArrow;
    }

}
