package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dradanor.orunningplus.R;

/**
 * Binding of layout sleep_statistics, included by the screens that read it under a field of their own binding.
 * Duration and share of light, deep and awake sleep on the sleep month page.
 * It has no variables or expressions: the views are found in the included root by id.
 */
public class SleepStatisticsBinding extends ViewDataBinding {

    public final android.widget.TextView tvAwakeDuration;

    public final android.widget.TextView tvAwakePercent;

    public final android.widget.TextView tvDeepDuration;

    public final android.widget.TextView tvDeepPercent;

    public final android.widget.TextView tvLightDuration;

    public final android.widget.TextView tvLightPercent;

    public SleepStatisticsBinding(Object component, View root) {
        super(component, root, 0);
        this.tvAwakeDuration = root.findViewById(R.id.tv_awake_duration);
        this.tvAwakePercent = root.findViewById(R.id.tv_awake_percent);
        this.tvDeepDuration = root.findViewById(R.id.tv_deep_duration);
        this.tvDeepPercent = root.findViewById(R.id.tv_deep_percent);
        this.tvLightDuration = root.findViewById(R.id.tv_light_duration);
        this.tvLightPercent = root.findViewById(R.id.tv_light_percent);
    }

    /** The binding of the included layout under the parent root, by the include's id (null when absent). */
    public static SleepStatisticsBinding of(View parentRoot, int includeId) {
        View root = parentRoot.findViewById(includeId);
        return root == null ? null : new SleepStatisticsBinding(null, root);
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
