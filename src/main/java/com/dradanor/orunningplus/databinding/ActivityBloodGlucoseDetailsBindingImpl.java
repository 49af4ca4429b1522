/*
 * Implements the activity_blood_glucose_details binding, which has no variables, so each override
 * either manages a dirty flag or forwards to the included toolbar binding b. invalidateAll marks
 * this binding and b dirty and requests a rebind; executeBindings clears the flag then runs b's
 * pending bindings; hasPendingBindings is true when the flag is nonzero or b reports pending work.
 * The chart, lists and text views are not written here; callers fill them through the fields.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.dateView.DateSelectView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dradanor.orunningplus.view.RulerView;
import com.github.mikephil.charting.charts.LineChart;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityBloodGlucoseDetailsBindingImpl extends ActivityBloodGlucoseDetailsBinding {

    /**
     * Only 0 and 1 are written, and access in this class is under the instance lock.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 20 follow the constructor order with no c, so d takes 3, lineChart 12 and
        // tvMinValue 20.
        viewIds.put(com.dradanor.orunningplus.R.id.a, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.b, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.d, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.e, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.f, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.g, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.h, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.i, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.j, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.k, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.l, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.line_chart, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.m, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.n, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.recycler_view, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_average_value, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_max_time, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_max_value, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_min_time, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_min_value, 20);
    }

    public ActivityBloodGlucoseDetailsBindingImpl(DataBindingComponent component, View root, DateSelectView a, ToolbarCommonBinding b, View d, RecyclerView e, TextView f, TextView g, TextView h, TextView i, TextView j, TextView k, TextView l, LineChart lineChart, TextView m, TextView n, RecyclerView recyclerView, TextView tvAverageValue, TextView tvMaxTime, TextView tvMaxValue, TextView tvMinTime, TextView tvMinValue) {
        super(component, root, a, b, d, e, f, g, h, i, j, k, l, lineChart, m, n, recyclerView, tvAverageValue, tvMaxTime, tvMaxValue, tvMinTime, tvMinValue);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        if (b != null) {
            // Skipped when b is null, so a binding built with a null b still rebinds without
            // error.
            executeBindingsOn(b);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Example: after b.invalidateAll alone, this flag is 0 but b reports pending, so this
        // method returns true.
        if (b != null && b.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        if (b != null) {
            b.invalidateAll();
        }
        // Requested last, after both flags are set, so the scheduled pass finds work in this
        // binding and in b.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value and keeps nothing.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        if (b != null) {
            b.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a field change never triggers a rebind here.
        return false;
    }

}
