package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dradanor.orunningplus.R;

/**
 * Binding of layout layout_sleep_summary, included by the screens that read it under a field of their own binding.
 * The stage pie of the osl sleep month page with the duration and share of light, REM and deep sleep.
 * It has no variables or expressions: the views are found in the included root by id.
 */
public class LayoutSleepSummaryBinding extends ViewDataBinding {

    public final com.github.mikephil.charting.charts.PieChart pieChart;

    public final android.widget.TextView tvDeepSleepDuration;

    public final android.widget.TextView tvDeepSleepPercent;

    public final android.widget.TextView tvLightSleepDuration;

    public final android.widget.TextView tvLightSleepPercent;

    public final android.widget.TextView tvRemSleepDuration;

    public final android.widget.TextView tvRemSleepPercent;

    public LayoutSleepSummaryBinding(Object component, View root) {
        super(component, root, 0);
        this.pieChart = root.findViewById(R.id.pie_chart);
        this.tvDeepSleepDuration = root.findViewById(R.id.tv_deep_sleep_duration);
        this.tvDeepSleepPercent = root.findViewById(R.id.tv_deep_sleep_percent);
        this.tvLightSleepDuration = root.findViewById(R.id.tv_light_sleep_duration);
        this.tvLightSleepPercent = root.findViewById(R.id.tv_light_sleep_percent);
        this.tvRemSleepDuration = root.findViewById(R.id.tv_rem_sleep_duration);
        this.tvRemSleepPercent = root.findViewById(R.id.tv_rem_sleep_percent);
    }

    /** The binding of the included layout under the parent root, by the include's id (null when absent). */
    public static LayoutSleepSummaryBinding of(View parentRoot, int includeId) {
        View root = parentRoot.findViewById(includeId);
        return root == null ? null : new LayoutSleepSummaryBinding(null, root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
