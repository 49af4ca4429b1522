/*
 * Drives the binding cycle for the blood oxygen layout, which has no variables or expressions to
 * evaluate. invalidateAll marks this binding dirty, invalidates the included toolbar and requests
 * a rebind. executeBindings later clears the mark and runs the toolbar's pending bindings, and
 * hasPendingBindings reports true while either side still has work.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.TextView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;
import com.dradanor.orunningplus.view.them.ThemeTextView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityBloodOxygenBindingImpl extends ActivityBloodOxygenBinding {

    /**
     * 0 means nothing is pending and 1L means a full pass is due; no other value is written in
     * this class, and each use is under synchronized(this).
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots follow the order of the constructor's view parameters: bar_chart is the second
        // view after root and gets 2, and include_toolbar gets 4.
        viewIds.put(com.dradanor.orunningplus.R.id.background_view, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.bar_chart, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.date_switch, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_avg_desc, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_avg_title, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_avg_value, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_max_desc, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_max_title, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_max_value, 10);
    }

    public ActivityBloodOxygenBindingImpl(DataBindingComponent component, View root, View backgroundView, com.github.mikephil.charting.charts.BarChart barChart, DateSelectTodayView dateSwitch, ToolbarCommonBinding includeToolbar, TextView tvAvgDesc, TextView tvAvgTitle, TextView tvAvgValue, TextView tvMaxDesc, TextView tvMaxTitle, ThemeTextView tvMaxValue) {
        super(component, root, backgroundView, barChart, dateSwitch, includeToolbar, tvAvgDesc, tvAvgTitle, tvAvgValue, tvMaxDesc, tvMaxTitle, tvMaxValue);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        if (includeToolbar != null) {
            // Running the toolbar here means a toolbar invalidated by invalidateAll is refreshed
            // in the same pass.
            executeBindingsOn(includeToolbar);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Right after invalidateAll the flag is 1 and true returns without asking the toolbar;
        // after executeBindings the flag is 0, so the answer rests on the toolbar alone.
        if (includeToolbar != null && includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        if (includeToolbar != null) {
            includeToolbar.invalidateAll();
        }
        // This runs last, so the flag and the toolbar are both dirty by the time the rebind is
        // requested.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // There is no variable to set, so the value is dropped and true comes back for every id.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The superclass records the owner first, and the toolbar then gets the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        if (includeToolbar != null) {
            includeToolbar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
