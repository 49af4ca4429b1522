/*
 * Concrete binding for the map layout. It forwards all seventeen views to
 * ActivityGpsSportIncludeMapBinding and tracks only whether a binding pass is pending.
 * invalidateAll raises dirtyFlags and requests a rebind, hasPendingBindings reads the flag, and
 * executeBindings lowers it, all under this object's lock. Variables and field changes have no
 * effect.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class ActivityGpsSportIncludeMapBindingImpl extends ActivityGpsSportIncludeMapBinding {

    /**
     * Only ever 0 (clean) or 1L (pending), and read and written under this object's lock.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 17 follow the constructor's view order. tag_distance and tag_time are also in
        // the sport layout's table, where they map to 22 and 23 instead of 9 and 11, because each
        // class has its own table.
        viewIds.put(com.dradanor.orunningplus.R.id.iv_exit, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_my_location, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_device, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_heart_map, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_map_bg, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.mv_gps_sport_map, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_map, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.tag_calorie, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.tag_distance, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.tag_hr, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.tag_time, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_mark_calorie, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_mark_distance, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_mark_hr, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_mark_pace, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_mark_speed, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_mark_time, 17);
    }

    public ActivityGpsSportIncludeMapBindingImpl(DataBindingComponent component, View root, ImageView ivExit, ImageView ivMyLocation, LinearLayout llDevice, LinearLayout llHeartMap, LinearLayout llMapBg, View mvGpsSportMap, RelativeLayout rlMap, TextView tagCalorie, TextView tagDistance, TextView tagHr, TextView tagTime, TextView tvMarkCalorie, TextView tvMarkDistance, TextView tvMarkHr, TextView tvMarkPace, TextView tvMarkSpeed, TextView tvMarkTime) {
        super(component, root, ivExit, ivMyLocation, llDevice, llHeartMap, llMapBg, mvGpsSportMap, rlMap, tagCalorie, tagDistance, tagHr, tagTime, tvMarkCalorie, tvMarkDistance, tvMarkHr, tvMarkPace, tvMarkSpeed, tvMarkTime);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flag is the whole pass.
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
            // Set before requestRebind, so a check made while the pass is queued sees pending
            // work.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any id is answered true and the value is dropped; nothing in this binding changes.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so nothing can change, and false means no rebind.
        return false;
    }

}
