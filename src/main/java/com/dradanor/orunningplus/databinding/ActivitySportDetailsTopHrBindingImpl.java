/*
 * Concrete binding with no variables: the constructor forwards the eleven views, and invalidateAll
 * raises a single dirty bit and requests a rebind. executeBindings clears that bit without
 * touching any view, and hasPendingBindings reads it. Every read and write of the bit happens
 * under the instance lock.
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
public class ActivitySportDetailsTopHrBindingImpl extends ActivitySportDetailsTopHrBinding {

    /**
     * Only 0 or 1 is ever written, so any nonzero value means a rebind is pending.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Keys are snake_case resource ids and values are slots in constructor order. ll_hr takes
        // slot 1, matching the first constructor argument llHr, and tv_title takes slot 11,
        // matching the last.
        viewIds.put(com.dradanor.orunningplus.R.id.ll_hr, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_calorie_unit, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_calorie_value, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_distance_unit, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_distance_value, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_hr_unit, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_hr_value, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_step_unit, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_step_value, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_time_value, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_title, 11);
    }

    public ActivitySportDetailsTopHrBindingImpl(DataBindingComponent component, View root, LinearLayout llHr, TextView tvCalorieUnit, TextView tvCalorieValue, TextView tvDistanceUnit, TextView tvDistanceValue, TextView tvHrUnit, TextView tvHrValue, TextView tvStepUnit, TextView tvStepValue, TextView tvTimeValue, TextView tvTitle) {
        // The views are forwarded in the order the parent declares them, which is also the slot
        // order in the table above.
        super(component, root, llHr, tvCalorieUnit, tvCalorieValue, tvDistanceUnit, tvDistanceValue, tvHrUnit, tvHrValue, tvStepUnit, tvStepValue, tvTimeValue, tvTitle);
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
            // The bit is raised before requestRebind, so the pending state is already visible
            // while the pass is queued.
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
        // Always false; with no observed fields there is nothing to react to.
        return false;
    }

}
