/*
 * Completes the view_date_select binding. The six views arrive already found through the
 * constructor and are handed up unchanged, and ViewDataBinding's rebind cycle runs against a
 * single dirty flag. invalidateAll marks the binding dirty and schedules a pass, and
 * executeBindings only clears the flag, since no expression writes to a view.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class ViewDateSelectBindingImpl extends ViewDateSelectBinding {

    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Six layout ids are put once, when the class loads, into slots 1 to 6. SparseIntArray
        // keeps its keys sorted, so a lookup by id is a binary search.
        viewIds.put(com.dradanor.orunningplus.R.id.iv_calendar, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.img_date_previous, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.img_date_next, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_date_switch_time, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_today, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_date_switch_today, 6);
    }

    public ViewDateSelectBindingImpl(DataBindingComponent component, View root, ImageView ivCalendar, ImageView ivLastDay, ImageView ivNextDay, TextView tvDate, TextView tvToday, TextView tvWeek) {
        super(component, root, ivCalendar, ivLastDay, ivNextDay, tvDate, tvToday, tvWeek);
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
            // Only this binding's own flag is checked, so this is true just between invalidateAll
            // and the next executeBindings.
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
        // Nothing is stored, whatever the id or value.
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
