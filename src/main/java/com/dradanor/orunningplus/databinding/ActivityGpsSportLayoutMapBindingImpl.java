/*
 * Concrete map-screen binding with no expressions, so rebinding comes down to setting and clearing
 * a dirty flag. invalidateAll marks the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it. The variable and field-change hooks return fixed values.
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
public class ActivityGpsSportLayoutMapBindingImpl extends ActivityGpsSportLayoutMapBinding {

    /**
     * 0 means up to date and 1 means a rebind was requested. Every method here touches it only
     * while holding this instance's monitor.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Maps each resource id to a slot from 1 to 16, following the constructor's view parameter
        // order, so iv_exit is slot 1 and tv_unit4 is slot 16.
        viewIds.put(com.dradanor.orunningplus.R.id.iv_exit, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_map_gone, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_my_location, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_calories_map, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_top, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.mildle, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_map, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.tv2, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.tv3, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.tv4, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_title1, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_title2, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_unit1, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_unit2, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_unit3, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_unit4, 16);
    }

    /**
     * All sixteen views are passed to the superclass constructor unchanged.
     */
    public ActivityGpsSportLayoutMapBindingImpl(DataBindingComponent component, View root, ImageView ivExit, ImageView ivMapGone, ImageView ivMyLocation, LinearLayout llCaloriesMap, LinearLayout llTop, TextView mildle, RelativeLayout rlMap, TextView tv2, TextView tv3, TextView tv4, TextView tvTitle1, TextView tvTitle2, TextView tvUnit1, TextView tvUnit2, TextView tvUnit3, TextView tvUnit4) {
        super(component, root, ivExit, ivMapGone, ivMyLocation, llCaloriesMap, llTop, mildle, rlMap, tv2, tv3, tv4, tvTitle1, tvTitle2, tvUnit1, tvUnit2, tvUnit3, tvUnit4);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, a rebind only resets the flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True exactly from an invalidateAll until the next executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set under the lock before the rebind request, so the scheduled pass is seen as
            // pending.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and leaves the value unused.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change never calls for a rebind.
        return false;
    }

}
