/*
 * Concrete binding for the weekly weight detail layout. It has no variables, observed fields or
 * child bindings, so dirtyFlags is its only state. invalidateAll sets the flag and requests a
 * rebind, executeBindings clears it without writing to any view, and hasPendingBindings reports
 * it. The other overrides accept or ignore their input.
 */
package com.dradanor.orunningplus.databinding;

import com.github.mikephil.charting.charts.LineChart;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.Button;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class FragmentWeightDeatailWeekBindingImpl extends FragmentWeightDeatailWeekBinding {

    /**
     * Guarded by this object's monitor. This class writes 1 in invalidateAll and 0 in
     * executeBindings.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 12 follow the constructor's parameter order. For example, btn_next_week maps
        // to 1 and week_time_view maps to 12.
        viewIds.put(com.dradanor.orunningplus.R.id.btn_next_week, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.btn_previous_week, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.btn_today, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_weight_card, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.lc_weight_month, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_chart_unit, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_current_weight, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_week_range, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_weight_title, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_weight_unit, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.view_header_background, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.week_time_view, 12);
    }

    /**
     * Passes the 12 views to the parent unchanged.
     */
    public FragmentWeightDeatailWeekBindingImpl(DataBindingComponent component, View root, Button btnNextWeek, Button btnPreviousWeek, Button btnToday, CardView layoutWeightCard, LineChart lcWeightMonth, TextView tvChartUnit, TextView tvCurrentWeight, TextView tvWeekRange, TextView tvWeightTitle, TextView tvWeightUnit, View viewHeaderBackground, DateSelectTodayView weekTimeView) {
        super(component, root, btnNextWeek, btnPreviousWeek, btnToday, layoutWeightCard, lcWeightMonth, tvChartUnit, tvCurrentWeight, tvWeekRange, tvWeightTitle, tvWeightUnit, viewHeaderBackground, weekTimeView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate, so clearing the flag under the lock is the whole pass.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the next executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind, so the binding already reports pending when the rebind is
            // queued.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every variableId and discards the value, because there are no variable fields.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only the parent keeps the owner. There is no child binding to forward it to.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change never dirties this binding.
        return false;
    }

}
