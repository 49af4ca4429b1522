/*
 * Concrete binding for the heart-rate details layout that has no variables and no observed fields,
 * so its whole binding cycle reduces to one dirty flag. The static viewIds table assigns each
 * view's resource id a slot from 1 to 30 in the same order as the constructor parameters.
 * invalidateAll sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set. The constructor only forwards the views to the
 * parent, which keeps them in its final fields.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.progress.ProgressCircle;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class ActivitySportDetailsHrInfoBindingImpl extends ActivitySportDetailsHrInfoBinding {

    /**
     * Zero means nothing is pending, and invalidateAll only ever sets 1L. Every read and write
     * shown here happens inside synchronized(this), so keep any new access under the same lock.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slot numbers follow the constructor's view order, so lc_hr_chart in slot 1 matches
        // lcHrChart, the first view after the root.
        viewIds.put(com.dradanor.orunningplus.R.id.lc_hr_chart, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_hr_chart, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.pb_advanced, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.pb_aerobic, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.pb_extreme, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.pb_fat_burn, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.pb_maximum, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.pb_warm_up, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_advanced_time, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_advanced_title, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_advanced_unit, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_aerobic_time, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_aerobic_title, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_aerobic_unit, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_extreme_time, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_extreme_title, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_extreme_unit, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_fat_burn_time, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_fat_burn_title, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_fat_burn_unit, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_hr_average, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_hr_average_title, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_hr_max, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_hr_max_title, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_maximum_time, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_maximum_title, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_maximum_unit, 27);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_warm_up_time, 28);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_warm_up_title, 29);
        // The last slot is 30, which equals the number of views: 2 chart views, 6 circles, 6 zones
        // times 3 labels, and 4 heart-rate labels.
        viewIds.put(com.dradanor.orunningplus.R.id.tv_warm_up_unit, 30);
    }

    public ActivitySportDetailsHrInfoBindingImpl(DataBindingComponent component, View root, com.github.mikephil.charting.charts.LineChart lcHrChart, LinearLayout llHrChart, ProgressCircle pbAdvanced, ProgressCircle pbAerobic, ProgressCircle pbExtreme, ProgressCircle pbFatBurn, ProgressCircle pbMaximum, ProgressCircle pbWarmUp, TextView tvAdvancedTime, TextView tvAdvancedTitle, TextView tvAdvancedUnit, TextView tvAerobicTime, TextView tvAerobicTitle, TextView tvAerobicUnit, TextView tvExtremeTime, TextView tvExtremeTitle, TextView tvExtremeUnit, TextView tvFatBurnTime, TextView tvFatBurnTitle, TextView tvFatBurnUnit, TextView tvHrAverage, TextView tvHrAverageTitle, TextView tvHrMax, TextView tvHrMaxTitle, TextView tvMaximumTime, TextView tvMaximumTitle, TextView tvMaximumUnit, TextView tvWarmUpTime, TextView tvWarmUpTitle, TextView tvWarmUpUnit) {
        // All views pass through unchanged and in the same positions as the parent's parameters.
        super(component, root, lcHrChart, llHrChart, pbAdvanced, pbAerobic, pbExtreme, pbFatBurn, pbMaximum, pbWarmUp, tvAdvancedTime, tvAdvancedTitle, tvAdvancedUnit, tvAerobicTime, tvAerobicTitle, tvAerobicUnit, tvExtremeTime, tvExtremeTitle, tvExtremeUnit, tvFatBurnTime, tvFatBurnTitle, tvFatBurnUnit, tvHrAverage, tvHrAverageTitle, tvHrMax, tvHrMaxTitle, tvMaximumTime, tvMaximumTitle, tvMaximumUnit, tvWarmUpTime, tvWarmUpTitle, tvWarmUpUnit);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view updates are needed because nothing is bound, so running the bindings only
            // resets the flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use, so
            // this answer reflects their most recent write.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting the flag first means hasPendingBindings returns true from here until
            // executeBindings runs.
            dirtyFlags = 1L;
        }
        // The rebind request is made after the lock is released, so the lock is not held while the
        // base class handles it.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id and value are accepted and ignored, and true is returned every time.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only delegates to the base class, since there is no per-variable state to attach the
        // owner to.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change never marks the binding dirty or triggers a
        // rebind.
        return false;
    }

}
