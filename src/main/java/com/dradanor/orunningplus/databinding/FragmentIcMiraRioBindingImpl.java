/*
 * Completes the binding for its layout by mapping 37 resource ids to slots 1 to 37 and passing the
 * matching views to FragmentIcMiraRioBinding unchanged. invalidateAll sets dirtyFlags to 1 before
 * asking ViewDataBinding to schedule a rebind, and executeBindings sets it back to 0.
 * hasPendingBindings reports whether the flag is non-zero. setVariable stores nothing, and
 * onFieldChange never asks for a rebind. setLifecycleOwner is not overridden, so ViewDataBinding's
 * own handling applies.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import com.dradanor.orunningplus.view.progress.StepRingsView;

import androidx.databinding.DataBindingComponent;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.dradanor.orunningplus.function.main.icMiraRio.linChart.HomeLinChartLayout;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import com.dradanor.orunningplus.view.superbanner.SuperBanner;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentIcMiraRioBindingImpl extends FragmentIcMiraRioBinding {

    /**
     * 0 means up to date and 1 means a rebind is pending. Every read and write in this class holds
     * the instance lock, so invalidateAll on one thread and executeBindings on another cannot
     * interleave.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The order follows the constructor parameters, from bannerLayout at slot 1 to tvTitle at
        // slot 37; a view added later would take slot 38.
        viewIds.put(com.dradanor.orunningplus.R.id.banner_layout, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.date_select_view, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.indicator_layout, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_manager, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_share, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_bo, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_content, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_empty, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_heart, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_step, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.loading_layout, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.progress_circle, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.refresh_layout, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_weekly, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.sleep_chart, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.super_banner, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_awake_legend, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_bo_state, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_bo_time, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_bo_value, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_calorie, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_conn, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_deep_legend, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_distance, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_distance_unit, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_heart_time, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_heart_value, 27);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_heart_zone, 28);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_hours, 29);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_hours_unit, 30);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_light_legend, 31);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_minutes, 32);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_minutes_unit, 33);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_sleep_label, 34);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_step, 35);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_time_label, 36);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_title, 37);
    }

    /**
     * Passes all 37 views through to the parent in the order received; this class keeps no
     * reference of its own.
     */
    public FragmentIcMiraRioBindingImpl(DataBindingComponent component, View root, LinearLayout bannerLayout, DateSelectView dateSelectView, LinearLayout indicatorLayout, ImageView ivManager, ImageView ivShare, LinearLayout layoutBo, View layoutContent, View layoutEmpty, LinearLayout layoutHeart, LinearLayout layoutStep, LinearLayout loadingLayout, StepRingsView progressCircle, SmartRefreshLayout refreshLayout, RelativeLayout rlWeekly, HomeLinChartLayout sleepChart, SuperBanner superBanner, ThemeTextView tvAwakeLegend, ThemeTextView tvBoState, ThemeTextView tvBoTime, ThemeTextView tvBoValue, ThemeTextView tvCalorie, ThemeTextView tvConn, ThemeTextView tvDeepLegend, ThemeTextView tvDistance, ThemeTextView tvDistanceUnit, ThemeTextView tvHeartTime, ThemeTextView tvHeartValue, ThemeTextView tvHeartZone, ThemeTextView tvHours, ThemeTextView tvHoursUnit, ThemeTextView tvLightLegend, ThemeTextView tvMinutes, ThemeTextView tvMinutesUnit, ThemeTextView tvSleepLabel, ThemeTextView tvStep, ThemeTextView tvTimeLabel, ThemeTextView tvTitle) {
        super(component, root, bannerLayout, dateSelectView, indicatorLayout, ivManager, ivShare, layoutBo, layoutContent, layoutEmpty, layoutHeart, layoutStep, loadingLayout, progressCircle, refreshLayout, rlWeekly, sleepChart, superBanner, tvAwakeLegend, tvBoState, tvBoTime, tvBoValue, tvCalorie, tvConn, tvDeepLegend, tvDistance, tvDistanceUnit, tvHeartTime, tvHeartValue, tvHeartZone, tvHours, tvHoursUnit, tvLightLegend, tvMinutes, tvMinutesUnit, tvSleepLabel, tvStep, tvTimeLabel, tvTitle);
    }

    /**
     * Nothing is written to the views, so clearing the flag is the entire pass, and afterwards
     * hasPendingBindings returns false.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Example: after invalidateAll dirtyFlags is 1 and this returns true; once the scheduled
     * rebind has run executeBindings it is 0 and this returns false.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The flag is raised before requestRebind so that the scheduled pass sees pending work when it
     * checks hasPendingBindings.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Every id is reported as handled and the value is dropped.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Returns false for every field id, so no field change here can schedule a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
