/*
 * Keeps typed references to the views of the ECG details layout, among them a nested
 * ToolbarCommonBinding and custom view types from the app's own view packages. The constructor
 * only stores each argument in the matching final field; all rebind behavior lives in the
 * subclass, which forwards its work to the nested binding.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.TextView;
import com.dradanor.orunningplus.view.progress.LevelProgressRoundBar;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Binding of layout activity_ecg_details: one final field per view its users touch.
 */
public abstract class ActivityEcgDetailsBinding extends ViewDataBinding {

    public final Button btnPrimaryAction;

    public final Button btnSecondaryAction;

    /**
     * Declared with its fully qualified class name; the type is the app's EcgShowView, not a chart
     * library view.
     */
    public final com.dradanor.orunningplus.view.ecg.EcgShowView ecgChart;

    public final View headerBackground;

    /**
     * Typed as the app's LevelProgressRoundBar, so callers can use that class directly without a
     * cast.
     */
    public final LevelProgressRoundBar hrvProgressBar;

    /**
     * A binding object rather than a view: the included toolbar layout has its own binding, which
     * the subclass drives from its own rebind calls.
     */
    public final ToolbarCommonBinding includeToolbar;

    public final View layoutExtra;

    public final TextView tvAfibRisk;

    public final TextView tvBloodPressure;

    public final TextView tvBodyLoad;

    public final TextView tvCaption;

    public final TextView tvDescription;

    public final TextView tvDiastolicPressure;

    public final TextView tvFooter;

    public final TextView tvHeading;

    public final TextView tvHeartLoad;

    public final TextView tvHeartRate;

    public final TextView tvHint;

    public final TextView tvHrvAverage;

    public final TextView tvLegend;

    public final TextView tvLowestHeartRate;

    public final TextView tvNote;

    public final TextView tvSubtitle;

    public final TextView tvSummary;

    public final TextView tvTip;

    public final TextView tvTitle;

    public final TextView tvUnit;


    /**
     * Takes the root view followed by one argument per field, in the order the fields are
     * declared; each is assigned by position, so two swapped arguments of the same type would
     * compile yet land in the wrong fields.
     */
    public ActivityEcgDetailsBinding(DataBindingComponent component, View root, Button btnPrimaryAction, Button btnSecondaryAction, com.dradanor.orunningplus.view.ecg.EcgShowView ecgChart, View headerBackground, LevelProgressRoundBar hrvProgressBar, ToolbarCommonBinding includeToolbar, View layoutExtra, TextView tvAfibRisk, TextView tvBloodPressure, TextView tvBodyLoad, TextView tvCaption, TextView tvDescription, TextView tvDiastolicPressure, TextView tvFooter, TextView tvHeading, TextView tvHeartLoad, TextView tvHeartRate, TextView tvHint, TextView tvHrvAverage, TextView tvLegend, TextView tvLowestHeartRate, TextView tvNote, TextView tvSubtitle, TextView tvSummary, TextView tvTip, TextView tvTitle, TextView tvUnit) {
        // Zero local fields means the base binding tracks no observable values for this layout.
        super((Object) component, root, 0);
        this.btnPrimaryAction = btnPrimaryAction;
        this.btnSecondaryAction = btnSecondaryAction;
        this.ecgChart = ecgChart;
        this.headerBackground = headerBackground;
        this.hrvProgressBar = hrvProgressBar;
        this.includeToolbar = includeToolbar;
        this.layoutExtra = layoutExtra;
        this.tvAfibRisk = tvAfibRisk;
        this.tvBloodPressure = tvBloodPressure;
        this.tvBodyLoad = tvBodyLoad;
        this.tvCaption = tvCaption;
        this.tvDescription = tvDescription;
        this.tvDiastolicPressure = tvDiastolicPressure;
        this.tvFooter = tvFooter;
        this.tvHeading = tvHeading;
        this.tvHeartLoad = tvHeartLoad;
        this.tvHeartRate = tvHeartRate;
        this.tvHint = tvHint;
        this.tvHrvAverage = tvHrvAverage;
        this.tvLegend = tvLegend;
        this.tvLowestHeartRate = tvLowestHeartRate;
        this.tvNote = tvNote;
        this.tvSubtitle = tvSubtitle;
        this.tvSummary = tvSummary;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.tvUnit = tvUnit;
    }

}
