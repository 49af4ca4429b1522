/*
 * Holds the month layout binding's only state: a flag that invalidateAll sets before requesting a
 * rebind, hasPendingBindings reads, and executeBindings clears without writing to any view. A
 * static table maps the layout's view resource ids to slots. setVariable and onFieldChange leave
 * the flag and all views as they are.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;
import com.github.mikephil.charting.charts.BarChart;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentStepDeatailMonthBindingImpl extends FragmentStepDeatailMonthBinding {

    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 11 follow the alphabetical order of the ids, which is also the constructor's
        // parameter order. For example, bottom_view is slot 3 here but slot 2 in the day and week
        // tables.
        viewIds.put(com.dradanor.orunningplus.R.id.average_text, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.bar_chart, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.bottom_view, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.content_view, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.date_picker, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.date_text, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.height, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.root_layout, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.steps_text, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.top_view, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.total_text, 11);
    }

    /**
     * Passes each argument on in parameter order; the superclass then assigns the arguments to its
     * fields in its own order.
     */
    public FragmentStepDeatailMonthBindingImpl(DataBindingComponent component, View root, TextView averageText, BarChart barChart, View bottomView, View contentView, DateSelectTodayView datePicker, TextView dateText, View height, LinearLayout rootLayout, TextView stepsText, View topView, TextView totalText) {
        super(component, root, averageText, barChart, bottomView, contentView, datePicker, dateText, height, rootLayout, stepsText, topView, totalText);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Reads the flag under the lock, so a write made by invalidateAll on another thread is seen.
     * Returns true for 1L and false for 0.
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
     * Raising the flag first stops the scheduled pass from finding nothing pending and skipping
     * executeBindings.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
