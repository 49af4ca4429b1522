/*
 * Declares the binding for the AI analytics layout as an abstract ViewDataBinding whose public
 * final fields hold that layout's views, each assigned once by the constructor. Callers reach the
 * buttons, chart, lists and text views through these fields, and ActivityAiAnalyticsBindingImpl
 * supplies the rebind cycle. The toolbar arrives as a nested ToolbarCommonBinding rather than a
 * plain view, so it keeps its own binding state, which the subclass drives alongside this one.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_ai_analytics: one final field per view its users touch.
 */
public abstract class ActivityAiAnalyticsBinding extends ViewDataBinding {

    public final Button btnGenerateReport;

    public final Button btnInfo;

    public final Button btnSwitchTrend;

    /**
     * A binding, not a View. The subclass forwards rebinding, invalidation and the lifecycle owner
     * to it, so reach its views through that binding.
     */
    public final ToolbarCommonBinding includeToolbar;

    public final TextView layoutTip;

    /**
     * Line chart from the MPAndroidChart library, written with its full type name because it is
     * not imported.
     */
    public final com.github.mikephil.charting.charts.LineChart lcAnalyticsTrend;

    public final RecyclerView rvHealthIndicators;

    public final RecyclerView rvTodayOverview;

    public final android.widget.ScrollView scrollView;

    public final TextView tvAnalyticsContent;

    public final TextView tvDate;

    public final TextView tvReportTip;

    public final TextView tvResult;

    public final TextView tvTitle;

    public final TextView tvTrendTitle;

    public final View viewBg;


    public ActivityAiAnalyticsBinding(DataBindingComponent component, View root, Button btnGenerateReport, Button btnInfo, Button btnSwitchTrend, ToolbarCommonBinding includeToolbar, TextView layoutTip, com.github.mikephil.charting.charts.LineChart lcAnalyticsTrend, RecyclerView rvHealthIndicators, RecyclerView rvTodayOverview, android.widget.ScrollView scrollView, TextView tvAnalyticsContent, TextView tvDate, TextView tvReportTip, TextView tvResult, TextView tvTitle, TextView tvTrendTitle, View viewBg) {
        // The 0 is the count of observable local fields passed to ViewDataBinding, so the base
        // class sets up no field listeners for this layout.
        super((Object) component, root, 0);
        this.btnGenerateReport = btnGenerateReport;
        this.btnInfo = btnInfo;
        this.btnSwitchTrend = btnSwitchTrend;
        this.includeToolbar = includeToolbar;
        this.layoutTip = layoutTip;
        this.lcAnalyticsTrend = lcAnalyticsTrend;
        this.rvHealthIndicators = rvHealthIndicators;
        this.rvTodayOverview = rvTodayOverview;
        this.scrollView = scrollView;
        this.tvAnalyticsContent = tvAnalyticsContent;
        this.tvDate = tvDate;
        this.tvReportTip = tvReportTip;
        this.tvResult = tvResult;
        this.tvTitle = tvTitle;
        this.tvTrendTitle = tvTrendTitle;
        this.viewBg = viewBg;
    }

}
