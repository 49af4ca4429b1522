/*
 * Gives the AI analytics binding a rebind cycle that keeps one dirty bit and hands the rest of the
 * work to the nested toolbar binding. invalidateAll sets the bit, invalidates the toolbar and
 * calls requestRebind. The base class later runs executeBindings, which clears the bit and runs
 * the toolbar's pending work. hasPendingBindings reports true while either this bit or the toolbar
 * still has work. Nothing in this class writes to the views themselves.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.Button;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityAiAnalyticsBindingImpl extends ActivityAiAnalyticsBinding {

    /**
     * Holds 1L after invalidateAll and 0 after executeBindings. Every read and write in this class
     * happens inside synchronized (this), so a set and a clear from different threads cannot
     * interleave.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Keys are view ids and values are slot numbers; for example, R.id.btn_info maps to slot
        // 2. SparseIntArray keeps both as unboxed ints.
        viewIds.put(com.dradanor.orunningplus.R.id.btn_generate_report, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.btn_info, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.btn_switch_trend, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_tip, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.lc_analytics_trend, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.rv_health_indicators, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.rv_today_overview, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.scroll_view, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_analytics_content, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_date, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_report_tip, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_title, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_trend_title, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.view_bg, 16);
    }

    public ActivityAiAnalyticsBindingImpl(DataBindingComponent component, View root, Button btnGenerateReport, Button btnInfo, Button btnSwitchTrend, ToolbarCommonBinding includeToolbar, TextView layoutTip, com.github.mikephil.charting.charts.LineChart lcAnalyticsTrend, RecyclerView rvHealthIndicators, RecyclerView rvTodayOverview, android.widget.ScrollView scrollView, TextView tvAnalyticsContent, TextView tvDate, TextView tvReportTip, TextView tvResult, TextView tvTitle, TextView tvTrendTitle, View viewBg) {
        super(component, root, btnGenerateReport, btnInfo, btnSwitchTrend, includeToolbar, layoutTip, lcAnalyticsTrend, rvHealthIndicators, rvTodayOverview, scrollView, tvAnalyticsContent, tvDate, tvReportTip, tvResult, tvTitle, tvTrendTitle, viewBg);
    }

    /**
     * Clears the flag before the toolbar runs. If invalidateAll arrives during that pass, the flag
     * goes back to 1 and is seen on the next check rather than lost.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Skips the toolbar when its binding is null; executeBindingsOn runs that binding's own
        // pending work.
        if (includeToolbar != null) {
            executeBindingsOn(includeToolbar);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // The lock covers only the flag check. The toolbar is queried after the lock is released,
        // so its locking never nests inside this object's lock.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Example: after executeBindings has set the flag to 0, this still returns true if the
        // toolbar was invalidated on its own and has not rebound yet.
        if (includeToolbar != null && includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // The flag is set first and requestRebind is called last, so the scheduled pass finds this
        // binding and the toolbar both dirty.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        if (includeToolbar != null) {
            includeToolbar.invalidateAll();
        }
        requestRebind();
    }

    /**
     * Returns true for any id and stores nothing, because this binding has no variable fields to
     * assign.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Passes the same owner on, so the toolbar binding follows the same lifecycle as this one.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        if (includeToolbar != null) {
            includeToolbar.setLifecycleOwner(lifecycleOwner);
        }
    }

    /**
     * Always false: with zero observable local fields, no field change can mark this binding
     * dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
