/*
 * Gives the week binding a rebind cycle with nothing to write into views. invalidateAll sets a
 * lock-guarded dirty flag and asks ViewDataBinding to schedule a rebind, executeBindings clears
 * the flag, and hasPendingBindings reads it. The static table pairs each bound view's resource id
 * with a slot numbered in constructor order.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.dateView.DateSelectView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.AccumulationView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentLimitAccumulationWeekBindingImpl extends FragmentLimitAccumulationWeekBinding {

    /**
     * Set to 1 by invalidateAll and back to 0 by executeBindings, under synchronized(this) each
     * time within this class.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(com.dradanor.orunningplus.R.id.a, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.accumulation_view, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.e, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.f, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.g, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.h, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.i, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.j, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.k, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.l, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.m, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.n, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.o, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.p, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_value_details_title2, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_bp_time, 16);
        // tv_bp_value maps to 17 because tvBpValue is the seventeenth view argument after root, so
        // the two orders must stay aligned.
        viewIds.put(com.dradanor.orunningplus.R.id.tv_bp_value, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_dbp_average, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_dbp_max, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_dbp_min, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_sbp_average, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_sbp_max, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_sbp_min, 23);
    }

    public FragmentLimitAccumulationWeekBindingImpl(DataBindingComponent component, View root, DateSelectView a, AccumulationView accumulationView, TextView e, TextView f, TextView g, TextView h, TextView i, TextView j, TextView k, TextView l, TextView m, View n, TextView o, TextView p, RelativeLayout rlValueDetailsTitle2, TextView tvBpTime, TextView tvBpValue, TextView tvDbpAverage, TextView tvDbpMax, TextView tvDbpMin, TextView tvSbpAverage, TextView tvSbpMax, TextView tvSbpMin) {
        super(component, root, a, accumulationView, e, f, g, h, i, j, k, l, m, n, o, p, rlValueDetailsTitle2, tvBpTime, tvBpValue, tvDbpAverage, tvDbpMax, tvDbpMin, tvSbpAverage, tvSbpMax, tvSbpMin);
    }

    /**
     * Only resets the flag, and no view is written because the binding holds no expressions.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Reads under the same lock as the writers here and treats any nonzero value as pending.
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
     * The flag is set first and the rebind requested second, so a hasPendingBindings check right
     * after this returns true until executeBindings runs.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The rebind runs later, when ViewDataBinding's scheduling fires, not inside this call.
        requestRebind();
    }

    /**
     * Reports every variable id as handled while storing nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns false for every call, so no field change leads to a rebind from here.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
