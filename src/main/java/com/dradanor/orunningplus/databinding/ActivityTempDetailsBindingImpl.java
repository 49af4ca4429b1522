/*
 * Runs the binding cycle for the activity_temp_details layout with a single dirty flag kept under
 * the instance lock. invalidateAll sets the flag and schedules a rebind, executeBindings clears
 * it, and hasPendingBindings reports it. None of these methods touches a view or the nested
 * toolbar binding, because there are no variables or observed fields.
 */
package com.dradanor.orunningplus.databinding;

import com.github.mikephil.charting.charts.LineChart;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class ActivityTempDetailsBindingImpl extends ActivityTempDetailsBinding {

    /**
     * 0 means nothing is pending; 1 means invalidateAll has run since the last pass.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Only line_chart gets a slot, slot 1; no other constructor argument has an entry in this
        // table.
        viewIds.put(com.dradanor.orunningplus.R.id.line_chart, 1);
    }

    public ActivityTempDetailsBindingImpl(DataBindingComponent component, View root, LineChart lineChart, com.dradanor.orunningplus.view.dateView.DateSelectView dateSwitchView, ToolbarCommonBinding includeToolbar, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvTitle, android.widget.TextView tvAverageTemp, android.widget.TextView tvMinTemp, android.widget.TextView tvDetailTitle, android.widget.TextView tvMaxTemp, android.widget.TextView tvMiddleTemp, android.widget.TextView tvLabel, android.widget.TextView tvAvgTemp, android.widget.TextView tvHint, android.widget.LinearLayout contentLayout) {
        // Forwards every argument to the parent unchanged and in order, with lineChart first.
        super(component, root, lineChart, dateSwitchView, includeToolbar, recyclerView, tvTitle, tvAverageTemp, tvMinTemp, tvDetailTitle, tvMaxTemp, tvMiddleTemp, tvLabel, tvAvgTemp, tvHint, contentLayout);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind so that the scheduled pass finds work.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value, stores nothing, and returns true in every case.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a notification never marks this binding dirty.
        return false;
    }

}
