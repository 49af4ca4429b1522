/*
 * Concrete binding for view_date_today_switch: every view is passed in ready and handed to the
 * base class, and the rest is the minimum of ViewDataBinding's rebind cycle. invalidateAll raises
 * the dirty flag to 1 and schedules a pass, executeBindings lowers it to 0 without touching any
 * view, and hasPendingBindings reports whether the flag is up in between.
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
public class ViewDateTodaySwitchBindingImpl extends ViewDateTodaySwitchBinding {

    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Eight layout ids are mapped to slots 1 to 8 when the class loads, numbered in the order
        // they are put here.
        viewIds.put(com.dradanor.orunningplus.R.id.img_date_icon, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.img_date_next, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.img_date_permission, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.img_date_previous, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.img_date_weekly, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_date_day, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_date_switch_time, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_date_switch_today, 8);
    }

    public ViewDateTodaySwitchBindingImpl(DataBindingComponent component, View root, ImageView imgDateIcon, ImageView imgDateNext, ImageView imgDatePermission, ImageView imgDatePre, ImageView imgDateWeekly, TextView tvDateDay, TextView tvDateTime, TextView tvDateYear, android.widget.ImageView dateSelectIv, android.widget.ImageView shareIv, android.widget.ImageView syncIv) {
        super(component, root, imgDateIcon, imgDateNext, imgDatePermission, imgDatePre, imgDateWeekly, tvDateDay, tvDateTime, tvDateYear, dateSelectIv, shareIv, syncIv);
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
        // The flag is already 1 when this runs, so the scheduled pass sees pending work and
        // hasPendingBindings answers true until it completes.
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
        // Returning false tells the base class no field change needs a rebind. With a local field
        // count of 0, nothing is registered that could report one.
        return false;
    }

}
