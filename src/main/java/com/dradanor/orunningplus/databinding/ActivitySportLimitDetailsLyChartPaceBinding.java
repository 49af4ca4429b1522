/*
 * Holds final references to the views of activity_sport_limit_details_ly_chart_pace: two
 * LinearLayouts, a chart and two TextViews. They are set once by the constructor, and the parent
 * binding reaches them through its lyChartPace field.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Binding of layout activity_sport_limit_details_ly_chart_pace: one final field per view its users touch.
 */
public abstract class ActivitySportLimitDetailsLyChartPaceBinding extends ViewDataBinding {

    public final LinearLayout llPaceChart;

    public final LinearLayout llPaceLineView;

    /**
     * Declared as an MPAndroidChart LineChart despite its name, so callers get line-chart methods,
     * not pie-chart ones.
     */
    public final com.github.mikephil.charting.charts.LineChart pieChart;

    public final TextView tvConsumPace;

    public final TextView tvMaxPace;


    public ActivitySportLimitDetailsLyChartPaceBinding(DataBindingComponent component, View root, LinearLayout llPaceChart, LinearLayout llPaceLineView, com.github.mikephil.charting.charts.LineChart pieChart, TextView tvConsumPace, TextView tvMaxPace) {
        super((Object) component, root, 0);
        this.llPaceChart = llPaceChart;
        this.llPaceLineView = llPaceLineView;
        this.pieChart = pieChart;
        this.tvConsumPace = tvConsumPace;
        this.tvMaxPace = tvMaxPace;
    }

}
