/*
 * Feeds the eight KPI item views to the parent binding and keeps the rebind bookkeeping for a
 * layout with no variables. A rebind starts with invalidateAll, which sets the flag and requests a
 * rebind, and ends with executeBindings, which only clears it; hasPendingBindings reads the flag
 * in between. setVariable, setLifecycleOwner and onFieldChange hold no state of their own.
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
public class ActivitySportDetailsKpiItemBindingImpl extends ActivitySportDetailsKpiItemBinding {

    /**
     * Guarded by synchronized(this) in every method that reads or writes it.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 8 follow the constructor argument order, with chart_title_distance first and
        // ll_pace last.
        viewIds.put(com.dradanor.orunningplus.R.id.chart_title_distance, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.chart_title_distance_title, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.chart_title_duration, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.chart_title_duration_title, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.chart_title_pace_title, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.chart_title_speed, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.chart_title_speed_title, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_pace, 8);
    }

    public ActivitySportDetailsKpiItemBindingImpl(DataBindingComponent component, View root, TextView chartTitleDistance, TextView chartTitleDistanceTitle, TextView chartTitleDuration, TextView chartTitleDurationTitle, TextView chartTitlePaceTitle, TextView chartTitleSpeed, TextView chartTitleSpeedTitle, LinearLayout llPace) {
        super(component, root, chartTitleDistance, chartTitleDistanceTitle, chartTitleDuration, chartTitleDurationTitle, chartTitlePaceTitle, chartTitleSpeed, chartTitleSpeedTitle, llPace);
    }

    /**
     * Clears the flag and nothing else, since no view takes a bound value. After it,
     * hasPendingBindings returns false until invalidateAll runs again.
     */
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

    /**
     * Returns true for any variable id and does not keep the value.
     */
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
