/*
 * Binds a GPS sport data layout with 28 child views and no binding expressions. The constructor
 * passes every view reference straight to the superclass, and the only behaviour is a one-bit
 * dirty flag. invalidateAll sets the flag and asks for a rebind, executeBindings clears it without
 * touching any view, and hasPendingBindings reports whether it is set. Variables and observable
 * fields are never stored, so setVariable and onFieldChange only return fixed values.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class ActivityGpsSportLayoutDataBindingImpl extends ActivityGpsSportLayoutDataBinding {

    /**
     * Nonzero means a rebind is pending. Methods here write only 0 or 1, and each of them reads or
     * writes it while holding this instance's monitor.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The key is a view's resource id and the value is its slot. Slots run from 1 to 28 in the
        // same order as the view parameters of the constructor, so iv_avg_speed is slot 1 and
        // tv_time_title is slot 28.
        viewIds.put(com.dradanor.orunningplus.R.id.iv_avg_speed, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_calories, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_distance, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_hr, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_max_speed, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_pace, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_show_map, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_speed, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_step, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_time, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_calories, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_gps_signal, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_map, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_map_entry, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_pace, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_speed, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_time, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_avg_speed_title, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_calories_title, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_distance_title, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_hr_title, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_max_speed_title, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_pace_title, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_real_speed, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_speed_tip, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_speed_title, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_step_title, 27);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_time_title, 28);
    }

    /**
     * Takes the inflated root plus every child view already resolved, and hands them on unchanged
     * and in the same order.
     */
    public ActivityGpsSportLayoutDataBindingImpl(DataBindingComponent component, View root, ImageView ivAvgSpeed, ImageView ivCalories, ImageView ivDistance, ImageView ivHr, ImageView ivMaxSpeed, ImageView ivPace, ImageView ivShowMap, ImageView ivSpeed, ImageView ivStep, ImageView ivTime, LinearLayout llCalories, LinearLayout llGpsSignal, LinearLayout llMap, LinearLayout llMapEntry, LinearLayout llPace, LinearLayout llSpeed, LinearLayout llTime, TextView tvAvgSpeedTitle, TextView tvCaloriesTitle, TextView tvDistanceTitle, TextView tvHrTitle, TextView tvMaxSpeedTitle, TextView tvPaceTitle, TextView tvRealSpeed, TextView tvSpeedTip, TextView tvSpeedTitle, TextView tvStepTitle, TextView tvTimeTitle) {
        super(component, root, ivAvgSpeed, ivCalories, ivDistance, ivHr, ivMaxSpeed, ivPace, ivShowMap, ivSpeed, ivStep, ivTime, llCalories, llGpsSignal, llMap, llMapEntry, llPace, llSpeed, llTime, tvAvgSpeedTitle, tvCaloriesTitle, tvDistanceTitle, tvHrTitle, tvMaxSpeedTitle, tvPaceTitle, tvRealSpeed, tvSpeedTip, tvSpeedTitle, tvStepTitle, tvTimeTitle);
    }

    @Override
    public final void executeBindings() {
        // There is nothing to evaluate, so a rebind changes no view and only resets the flag under
        // the lock.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that invalidateAll writes under, so the answer is true
            // from an invalidateAll until the next executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind, so the scheduled pass, and any
            // hasPendingBindings call made in between, sees work pending.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id and leaves the value unused.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Adds nothing to the superclass behaviour, because no observed data exists here for the
        // owner to govern.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no fields are observed, so no change can call for a rebind.
        return false;
    }

}
