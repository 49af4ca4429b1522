/*
 * Keeps typed references to thirty-eight views of one layout so callers reach each one without a
 * lookup. Among them are theme text views, a round progress bar, a date selector and several
 * divider views typed as plain View. The subclass constructor forwards the root and each view in
 * declaration order, and this constructor copies them into final fields that never change
 * afterwards. No observable field is tracked, so the base class only provides the binding
 * lifecycle.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.progress.LevelProgressRoundBar;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;
import com.dradanor.orunningplus.view.limitDetailView.PunctateChartView;

/**
 * Binding of layout fragment_hrv_details_day: one final field per view its users touch.
 */
public abstract class FragmentLannoRiaDayBinding extends ViewDataBinding {

    /**
     * The fully qualified type is required: a PunctateChartView from another package is imported
     * by name, so the simple name would resolve to that class and not to this one.
     */
    public final com.dradanor.orunningplus.view.PunctateChartView chartView;

    public final ThemeTextView hrvStatus;

    public final ThemeTextView hrvStatusHint;

    public final LevelProgressRoundBar hrvStatusIndicator;

    public final ImageView ivNewMeasure;

    public final Button monthHistoryBtn;

    public final RelativeLayout rlHrDetailsTitle2;

    /**
     * Declared only as View, so callers get no wider type without a cast; the same holds for the
     * other dividers and for view2.
     */
    public final View subDivider1;

    public final View subDivider2;

    public final View subDivider3;

    public final View subDivider4;

    public final DateSelectView timeSelect;

    public final Button todayHistoryBtn;

    public final TextView tvAverage1;

    public final TextView tvAverageHrv;

    public final TextView tvHrvAvg1;

    public final TextView tvHrvAvgTitle;

    public final TextView tvHrvNum1;

    public final TextView tvHrvNum1Measure;

    public final TextView tvLatestHrv;

    public final TextView tvMaxHRV1;

    public final TextView tvMaxHrv;

    public final TextView tvMaxTime1;

    public final TextView tvMeasure1Day;

    public final TextView tvMinHRV1;

    public final TextView tvMinHrv;

    public final TextView tvMinTime1;

    public final TextView tvSelectTime;

    public final TextView tvSelectValue;

    public final TextView tvsubAvgHigh1;

    public final TextView tvsubAvgLow1;

    public final TextView tvsubAvgText1;

    public final TextView tvsubAvgValue1;

    public final TextView tvsubHRVHighest1;

    public final TextView tvsubHRVLowest1;

    public final TextView tvsubMeasure1;

    public final TextView tvsubMeasure2;

    public final View view2;


    /**
     * Thirty-eight views follow the root, and twenty-four of them are TextView in an unbroken run,
     * so an argument placed one position off still compiles but shifts text into neighbouring
     * fields. For example, tvsubMeasure2 is the thirty-seventh view, which matches slot 37 in the
     * subclass's id map.
     */
    public FragmentLannoRiaDayBinding(DataBindingComponent component, View root, com.dradanor.orunningplus.view.PunctateChartView chartView, ThemeTextView hrvStatus, ThemeTextView hrvStatusHint, LevelProgressRoundBar hrvStatusIndicator, ImageView ivNewMeasure, Button monthHistoryBtn, RelativeLayout rlHrDetailsTitle2, View subDivider1, View subDivider2, View subDivider3, View subDivider4, DateSelectView timeSelect, Button todayHistoryBtn, TextView tvAverage1, TextView tvAverageHrv, TextView tvHrvAvg1, TextView tvHrvAvgTitle, TextView tvHrvNum1, TextView tvHrvNum1Measure, TextView tvLatestHrv, TextView tvMaxHRV1, TextView tvMaxHrv, TextView tvMaxTime1, TextView tvMeasure1Day, TextView tvMinHRV1, TextView tvMinHrv, TextView tvMinTime1, TextView tvSelectTime, TextView tvSelectValue, TextView tvsubAvgHigh1, TextView tvsubAvgLow1, TextView tvsubAvgText1, TextView tvsubAvgValue1, TextView tvsubHRVHighest1, TextView tvsubHRVLowest1, TextView tvsubMeasure1, TextView tvsubMeasure2, View view2) {
        // Zero tracked fields here as well; the Object cast picks the super constructor whose
        // first parameter is Object.
        super((Object) component, root, 0);
        this.chartView = chartView;
        this.hrvStatus = hrvStatus;
        this.hrvStatusHint = hrvStatusHint;
        this.hrvStatusIndicator = hrvStatusIndicator;
        this.ivNewMeasure = ivNewMeasure;
        this.monthHistoryBtn = monthHistoryBtn;
        this.rlHrDetailsTitle2 = rlHrDetailsTitle2;
        this.subDivider1 = subDivider1;
        this.subDivider2 = subDivider2;
        this.subDivider3 = subDivider3;
        this.subDivider4 = subDivider4;
        this.timeSelect = timeSelect;
        this.todayHistoryBtn = todayHistoryBtn;
        this.tvAverage1 = tvAverage1;
        this.tvAverageHrv = tvAverageHrv;
        this.tvHrvAvg1 = tvHrvAvg1;
        this.tvHrvAvgTitle = tvHrvAvgTitle;
        this.tvHrvNum1 = tvHrvNum1;
        this.tvHrvNum1Measure = tvHrvNum1Measure;
        this.tvLatestHrv = tvLatestHrv;
        this.tvMaxHRV1 = tvMaxHRV1;
        this.tvMaxHrv = tvMaxHrv;
        this.tvMaxTime1 = tvMaxTime1;
        this.tvMeasure1Day = tvMeasure1Day;
        this.tvMinHRV1 = tvMinHRV1;
        this.tvMinHrv = tvMinHrv;
        this.tvMinTime1 = tvMinTime1;
        this.tvSelectTime = tvSelectTime;
        this.tvSelectValue = tvSelectValue;
        this.tvsubAvgHigh1 = tvsubAvgHigh1;
        this.tvsubAvgLow1 = tvsubAvgLow1;
        this.tvsubAvgText1 = tvsubAvgText1;
        this.tvsubAvgValue1 = tvsubAvgValue1;
        this.tvsubHRVHighest1 = tvsubHRVHighest1;
        this.tvsubHRVLowest1 = tvsubHRVLowest1;
        this.tvsubMeasure1 = tvsubMeasure1;
        this.tvsubMeasure2 = tvsubMeasure2;
        this.view2 = view2;
    }

}
