/*
 * Tracks one pending-rebind flag. invalidateAll raises dirtyFlags and requests a rebind,
 * executeBindings lowers it without touching any view, and hasPendingBindings reads it, each under
 * the instance lock. The static viewIds table pairs each view id with a slot, in the same order as
 * the constructor parameters.
 */
package com.dradanor.orunningplus.databinding;

import com.github.mikephil.charting.charts.BarChart;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentDistanceDeatailDayBindingImpl extends FragmentDistanceDeatailDayBinding {

    /**
     * Worked trace: invalidateAll sets 1, so hasPendingBindings returns true; executeBindings sets
     * 0, so hasPendingBindings returns false again.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots run from 1 to 35 with no gaps, one for each view parameter of the constructor;
        // keep each entry aligned with its parameter position.
        viewIds.put(com.dradanor.orunningplus.R.id.b, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.bc_distance_detail, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.bottom_view, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.c, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.content_view, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.d, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.e, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.f, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.g, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.height, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.i, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.j, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.k, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.l, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.m, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.n, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.o, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.p, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.r, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.root_layout, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.s, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.t, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.top_view, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_distance, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_goal_distance, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_goal_percent, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_goal_unit, 27);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_selected_distance, 28);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_selected_time, 29);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_selected_unit, 30);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_summary_distance, 31);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_summary_unit, 32);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_time_range, 33);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_total_distance, 34);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_total_unit, 35);
    }

    /**
     * Passes every view through unchanged; this class adds no state beyond dirtyFlags and the
     * static viewIds.
     */
    public FragmentDistanceDeatailDayBindingImpl(DataBindingComponent component, View root, View b, BarChart bcDistanceDetail, View bottomView, DateSelectView c, View contentView, View d, View e, View f, View g, View height, TextView i, TextView j, TextView k, TextView l, TextView m, TextView n, TextView o, TextView p, TextView r, LinearLayout rootLayout, TextView s, TextView t, View topView, TextView tvDistance, TextView tvGoalDistance, TextView tvGoalPercent, TextView tvGoalUnit, TextView tvSelectedDistance, TextView tvSelectedTime, TextView tvSelectedUnit, TextView tvSummaryDistance, TextView tvSummaryUnit, TextView tvTimeRange, TextView tvTotalDistance, TextView tvTotalUnit) {
        super(component, root, b, bcDistanceDetail, bottomView, c, contentView, d, e, f, g, height, i, j, k, l, m, n, o, p, r, rootLayout, s, t, topView, tvDistance, tvGoalDistance, tvGoalPercent, tvGoalUnit, tvSelectedDistance, tvSelectedTime, tvSelectedUnit, tvSummaryDistance, tvSummaryUnit, tvTimeRange, tvTotalDistance, tvTotalUnit);
    }

    @Override
    public final void executeBindings() {
        // With no expressions there is nothing to write into the views, so a pass only clears the
        // flag.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True only between an invalidateAll and the next executeBindings; there is no child
            // binding to consult.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is raised before requestRebind, so the scheduled pass already sees pending
            // work.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing, since this class has no variable fields.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only the base class needs the owner; there are no included bindings to forward it to.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered (the base constructor got 0), so false is returned for
        // any id.
        return false;
    }

}
