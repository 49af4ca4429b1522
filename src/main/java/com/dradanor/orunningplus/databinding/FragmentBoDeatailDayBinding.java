/*
 * Holds the views of the Bo day detail layout: a level bar, a chart card with a PunctateChartView
 * and three axis labels, and a date selector. It also holds the latest, min, max and average
 * readouts, a selected-point time and value, a header background and divider views. All
 * twenty-nine views are passed to the constructor and copied into fields of the same name, and
 * nothing is looked up under root. FragmentBoDeatailDayBindingImpl supplies the rebind methods,
 * which have no expressions to evaluate for this layout.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.them.ThemeTextView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;
import com.dradanor.orunningplus.view.limitDetailView.PunctateChartView;
import com.dradanor.orunningplus.view.progress.LevelProgressRoundBar;

/**
 * Binding of layout fragment_bo_deatail_day: one final field per view its users touch.
 */
public abstract class FragmentBoDeatailDayBinding extends ViewDataBinding {

    public final LevelProgressRoundBar boLevelBar;

    public final CardView cvBoChart;

    public final DateSelectTodayView dayTimeView;

    public final LinearLayout llBoMeasure;

    /**
     * The type is written fully qualified, so the caller must pass the PunctateChartView from
     * com.dradanor.orunningplus.view. The Impl constructor requires the same class.
     */
    public final com.dradanor.orunningplus.view.PunctateChartView punctateChart;

    public final RelativeLayout rlHrDetailsTitle2;

    public final TextView tvAvgValue;

    public final TextView tvAxisEnd;

    public final TextView tvAxisMiddle;

    public final TextView tvAxisStart;

    public final TextView tvBoHelp;

    public final TextView tvBoMore;

    public final TextView tvBoTitle;

    public final TextView tvChartTitle;

    public final TextView tvChartUnit;

    public final TextView tvLatestLabel;

    /**
     * tvLatestLevel is the only ThemeTextView among the TextView readouts, so passing a plain
     * TextView in this position fails to compile.
     */
    public final ThemeTextView tvLatestLevel;

    public final TextView tvLatestUnit;

    public final TextView tvLatestValue;

    public final TextView tvMaxLabel;

    public final TextView tvMaxValue;

    public final TextView tvMinLabel;

    public final TextView tvMinValue;

    public final TextView tvSelectTime;

    public final TextView tvSelectValue;

    public final View viewHeaderBg;

    public final View viewLine1;

    public final View viewLine2;

    public final View viewLine3;


    /**
     * The twenty-nine views are taken by position. Most of them share the TextView type, so
     * swapping two of them compiles and binds the wrong label. The Impl constructor repeats the
     * same list in the same order, and its slot table numbers the views in that order.
     */
    public FragmentBoDeatailDayBinding(DataBindingComponent component, View root, LevelProgressRoundBar boLevelBar, CardView cvBoChart, DateSelectTodayView dayTimeView, LinearLayout llBoMeasure, com.dradanor.orunningplus.view.PunctateChartView punctateChart, RelativeLayout rlHrDetailsTitle2, TextView tvAvgValue, TextView tvAxisEnd, TextView tvAxisMiddle, TextView tvAxisStart, TextView tvBoHelp, TextView tvBoMore, TextView tvBoTitle, TextView tvChartTitle, TextView tvChartUnit, TextView tvLatestLabel, ThemeTextView tvLatestLevel, TextView tvLatestUnit, TextView tvLatestValue, TextView tvMaxLabel, TextView tvMaxValue, TextView tvMinLabel, TextView tvMinValue, TextView tvSelectTime, TextView tvSelectValue, View viewHeaderBg, View viewLine1, View viewLine2, View viewLine3) {
        // Zero local fields, which fits the Impl's onFieldChange having no field to handle. The
        // Object cast picks the matching super constructor.
        super((Object) component, root, 0);
        this.boLevelBar = boLevelBar;
        this.cvBoChart = cvBoChart;
        this.dayTimeView = dayTimeView;
        this.llBoMeasure = llBoMeasure;
        this.punctateChart = punctateChart;
        this.rlHrDetailsTitle2 = rlHrDetailsTitle2;
        this.tvAvgValue = tvAvgValue;
        this.tvAxisEnd = tvAxisEnd;
        this.tvAxisMiddle = tvAxisMiddle;
        this.tvAxisStart = tvAxisStart;
        this.tvBoHelp = tvBoHelp;
        this.tvBoMore = tvBoMore;
        this.tvBoTitle = tvBoTitle;
        this.tvChartTitle = tvChartTitle;
        this.tvChartUnit = tvChartUnit;
        this.tvLatestLabel = tvLatestLabel;
        this.tvLatestLevel = tvLatestLevel;
        this.tvLatestUnit = tvLatestUnit;
        this.tvLatestValue = tvLatestValue;
        this.tvMaxLabel = tvMaxLabel;
        this.tvMaxValue = tvMaxValue;
        this.tvMinLabel = tvMinLabel;
        this.tvMinValue = tvMinValue;
        this.tvSelectTime = tvSelectTime;
        this.tvSelectValue = tvSelectValue;
        this.viewHeaderBg = viewHeaderBg;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
        this.viewLine3 = viewLine3;
    }

}
