/*
 * Wraps the root of an included block and keeps twenty-nine TextViews found in it by id. It is
 * reached through of, which finds the include by id under a parent root and builds a new binding
 * around it. Unlike the generated bindings beside it, it has no subclass and no dirty flag: every
 * data-binding hook does nothing or returns false, so a framework rebind finds nothing pending.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dradanor.orunningplus.R;

/**
 * Binding of layout layout_sleep_info, included by the screens that read it under a field of their own binding.
 * The sleep summary block of the sleep week pages: titles and values of the stages, times and score.
 * It has no variables or expressions: the views are found in the included root by id.
 */
public class LayoutSleepInfoBinding extends ViewDataBinding {

    /**
     * Every field is final and set once by the constructor; a field whose id does not occur under
     * the root stays null for the life of the binding.
     */
    public final android.widget.TextView tvAfter;

    public final android.widget.TextView tvAverageSleepTime;

    public final android.widget.TextView tvAwakeTitle;

    public final android.widget.TextView tvAwakeValue;

    public final android.widget.TextView tvBedTitle;

    public final android.widget.TextView tvBedValue;

    public final android.widget.TextView tvDayTitle;

    public final android.widget.TextView tvDeepTitle;

    public final android.widget.TextView tvDeepValue;

    public final android.widget.TextView tvFallAsleepTime;

    public final android.widget.TextView tvFallAsleepTitle;

    public final android.widget.TextView tvLightTitle;

    public final android.widget.TextView tvLightValue;

    public final android.widget.TextView tvMinute;

    public final android.widget.TextView tvRemTitle;

    public final android.widget.TextView tvRemValue;

    public final android.widget.TextView tvSleepQuality;

    public final android.widget.TextView tvSleepScore;

    public final android.widget.TextView tvSleepScoreDesc;

    public final android.widget.TextView tvSleepTime;

    public final android.widget.TextView tvSleepTitle;

    public final android.widget.TextView tvStageDuration;

    public final android.widget.TextView tvStageName;

    public final android.widget.TextView tvTotalTitle;

    public final android.widget.TextView tvTotalValue;

    public final android.widget.TextView tvWakeTitle;

    public final android.widget.TextView tvWakeUpTime;

    public final android.widget.TextView tvWakeUpTitle;

    public final android.widget.TextView tvWakeValue;

    /**
     * Takes the component as Object so that of can pass null. root has to be non-null, because
     * each lookup calls it directly.
     */
    public LayoutSleepInfoBinding(Object component, View root) {
        super(component, root, 0);
        this.tvAfter = root.findViewById(R.id.tv_after);
        this.tvAverageSleepTime = root.findViewById(R.id.tv_average_sleep_time);
        this.tvAwakeTitle = root.findViewById(R.id.tv_awake_title);
        this.tvAwakeValue = root.findViewById(R.id.tv_awake_value);
        this.tvBedTitle = root.findViewById(R.id.tv_bed_title);
        this.tvBedValue = root.findViewById(R.id.tv_bed_value);
        this.tvDayTitle = root.findViewById(R.id.tv_day_title);
        this.tvDeepTitle = root.findViewById(R.id.tv_deep_title);
        this.tvDeepValue = root.findViewById(R.id.tv_deep_value);
        this.tvFallAsleepTime = root.findViewById(R.id.tv_fall_asleep_time);
        this.tvFallAsleepTitle = root.findViewById(R.id.tv_fall_asleep_title);
        this.tvLightTitle = root.findViewById(R.id.tv_light_title);
        this.tvLightValue = root.findViewById(R.id.tv_light_value);
        this.tvMinute = root.findViewById(R.id.tv_minute);
        this.tvRemTitle = root.findViewById(R.id.tv_rem_title);
        this.tvRemValue = root.findViewById(R.id.tv_rem_value);
        this.tvSleepQuality = root.findViewById(R.id.tv_sleep_quality);
        this.tvSleepScore = root.findViewById(R.id.tv_sleep_score);
        this.tvSleepScoreDesc = root.findViewById(R.id.tv_sleep_score_desc);
        this.tvSleepTime = root.findViewById(R.id.tv_sleep_time);
        this.tvSleepTitle = root.findViewById(R.id.tv_sleep_title);
        this.tvStageDuration = root.findViewById(R.id.tv_stage_duration);
        this.tvStageName = root.findViewById(R.id.tv_stage_name);
        this.tvTotalTitle = root.findViewById(R.id.tv_total_title);
        this.tvTotalValue = root.findViewById(R.id.tv_total_value);
        this.tvWakeTitle = root.findViewById(R.id.tv_wake_title);
        this.tvWakeUpTime = root.findViewById(R.id.tv_wake_up_time);
        this.tvWakeUpTitle = root.findViewById(R.id.tv_wake_up_title);
        this.tvWakeValue = root.findViewById(R.id.tv_wake_value);
    }

    /** The binding of the included layout under the parent root, by the include's id (null when absent). */
    public static LayoutSleepInfoBinding of(View parentRoot, int includeId) {
        // findViewById checks parentRoot itself before its descendants and returns the first
        // match, so a parentRoot carrying includeId becomes the root. View.NO_ID yields null, and
        // a null parentRoot throws a NullPointerException.
        View root = parentRoot.findViewById(includeId);
        // Each call builds a fresh binding and repeats all twenty-nine lookups. For example, a
        // parent without the include gets null here, and the caller has to check for it before
        // reading any field.
        return root == null ? null : new LayoutSleepInfoBinding(null, root);
    }

    /**
     * Nothing to evaluate: the fields are filled once in the constructor, and this class writes to
     * no view.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executePendingBindings on this binding returns without calling
        // executeBindings.
        return false;
    }

    /**
     * Empty, and it never calls requestRebind, so invalidating schedules no pass.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, unlike the generated bindings here, which return true.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
