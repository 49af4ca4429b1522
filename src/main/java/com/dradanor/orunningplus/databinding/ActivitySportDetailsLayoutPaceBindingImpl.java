/*
 * Forwards seven views of the pace layout to the parent binding and tracks, with one flag, whether
 * a rebind is due. invalidateAll sets the flag and requests a rebind. executeBindings clears it
 * and writes nothing, as the layout has no variables, and hasPendingBindings reports whether it is
 * set. All three lock on the binding instance.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class ActivitySportDetailsLayoutPaceBindingImpl extends ActivitySportDetailsLayoutPaceBinding {

    /**
     * Holds 1L between invalidateAll and the following executeBindings, and 0 otherwise.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Six ids map to slots 1 to 6, in the order of the first six constructor arguments;
        // tvPace, the seventh argument, has no id here.
        viewIds.put(com.dradanor.orunningplus.R.id.line_chart_pace, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_pace_chart, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_pace_line_view, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_avg_pace, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_fast_pace, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.visibility, 6);
    }

    /**
     * Passes the views on unchanged, with tvPace last as the parent constructor expects.
     */
    public ActivitySportDetailsLayoutPaceBindingImpl(DataBindingComponent component, View root, com.github.mikephil.charting.charts.LineChart lineChartPace, LinearLayout llPaceChart, LinearLayout llPaceLineView, TextView tvAvgPace, TextView tvFastPace, View visibility, android.widget.TextView tvPace) {
        super(component, root, lineChartPace, llPaceChart, llPaceLineView, tvAvgPace, tvFastPace, visibility, tvPace);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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

    /**
     * No observable field is registered, so there is no change to react to and false is returned.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
