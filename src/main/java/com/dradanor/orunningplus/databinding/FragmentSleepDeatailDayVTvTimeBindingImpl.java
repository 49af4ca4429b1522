/*
 * Gives the time-and-percent layout's binding a rebind cycle that binds nothing. A single dirty
 * bit is raised by invalidateAll, cleared by executeBindings and read by hasPendingBindings, all
 * under the binding's own monitor. setVariable and onFieldChange hold no state, so the dirty bit
 * is the only thing that changes after construction.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentSleepDeatailDayVTvTimeBindingImpl extends FragmentSleepDeatailDayVTvTimeBinding {

    /**
     * Written only as 0 or 1 by this class, so any non-zero value means a rebind is still owed.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The slots 1 to 14 follow the constructor's view parameters in order, alphabetical by id
        // name, with slot 0 left for the root.
        viewIds.put(com.dradanor.orunningplus.R.id.awake_divider, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.deep_sleep_divider, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.light_sleep_divider, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_awake_percent, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_awake_time, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_awake_title, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_deep_sleep_percent, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_deep_sleep_time, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_deep_sleep_title, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_deep_sleep_unit, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_light_sleep_percent, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_light_sleep_time, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_light_sleep_title, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_light_sleep_unit, 14);
    }

    public FragmentSleepDeatailDayVTvTimeBindingImpl(DataBindingComponent component, View root, View awakeDivider, View deepSleepDivider, View lightSleepDivider, TextView tvAwakePercent, TextView tvAwakeTime, TextView tvAwakeTitle, TextView tvDeepSleepPercent, TextView tvDeepSleepTime, TextView tvDeepSleepTitle, TextView tvDeepSleepUnit, TextView tvLightSleepPercent, TextView tvLightSleepTime, TextView tvLightSleepTitle, TextView tvLightSleepUnit) {
        super(component, root, awakeDivider, deepSleepDivider, lightSleepDivider, tvAwakePercent, tvAwakeTime, tvAwakeTitle, tvDeepSleepPercent, tvDeepSleepTime, tvDeepSleepTitle, tvDeepSleepUnit, tvLightSleepPercent, tvLightSleepTime, tvLightSleepTitle, tvLightSleepUnit);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a rebind does, since no expression writes to any view.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the lock so that it sees a flag raised by invalidateAll on another
            // thread.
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
        // The flag is raised before requestRebind so that the scheduled executeBindings and any
        // hasPendingBindings call in between both see pending work.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as handled and the value is dropped.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Adds nothing to the base behaviour for the lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, since the count passed to the base is zero, so no change
        // ever asks for a rebind.
        return false;
    }

}
