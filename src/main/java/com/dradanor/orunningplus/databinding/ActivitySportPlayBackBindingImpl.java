/*
 * Runs the binding lifecycle for the play-back layout and passes each step on to the included
 * toolbar binding. invalidateAll marks this binding dirty, invalidates the toolbar, then requests
 * a rebind. executeBindings clears the flag and then executes the toolbar's pending bindings.
 * hasPendingBindings is true if this flag is set or the toolbar reports work. The lifecycle owner
 * is handed to the toolbar too, and every call on the toolbar is skipped when includeToolbar is
 * null.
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
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivitySportPlayBackBindingImpl extends ActivitySportPlayBackBinding {

    /**
     * Set to 1 by invalidateAll and back to 0 by executeBindings, each time under this instance's
     * lock.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Sixteen slots in constructor order, from b at 1 to view_mask at 16; include_toolbar
        // takes slot 3.
        viewIds.put(com.dradanor.orunningplus.R.id.b, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.c, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_play_trajectory, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_summary, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_background, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_altitude_value, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_calorie, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_calorie_value, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_distance, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_pace, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_pace_tstr, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_time, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_type_n, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_unit_str, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.view_mask, 16);
    }

    public ActivitySportPlayBackBindingImpl(DataBindingComponent component, View root, View b, View c, ToolbarCommonBinding includeToolbar, ImageView ivPlayTrajectory, View layoutSummary, LinearLayout llBackground, TextView tvAltitudeValue, TextView tvCalorie, TextView tvCalorieValue, TextView tvDistance, TextView tvPace, TextView tvPaceTstr, TextView tvTime, TextView tvTypeN, TextView tvUnitStr, View viewMask, android.view.View playBackPanel, android.view.View maskView) {
        super(component, root, b, c, includeToolbar, ivPlayTrajectory, layoutSummary, llBackground, tvAltitudeValue, tvCalorie, tvCalorieValue, tvDistance, tvPace, tvPaceTstr, tvTime, tvTypeN, tvUnitStr, viewMask, playBackPanel, maskView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The toolbar is executed after the lock is released, so the child's work never runs while
        // this binding's monitor is held.
        if (includeToolbar != null) {
            executeBindingsOn(includeToolbar);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flag is clear; a pending toolbar alone is enough to
        // return true.
        if (includeToolbar != null && includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The child is invalidated before requestRebind, so the rebind that follows finds the
        // toolbar dirty as well and runs its bindings.
        if (includeToolbar != null) {
            includeToolbar.invalidateAll();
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
        // Forwarded so the toolbar binding uses the same owner as this one.
        if (includeToolbar != null) {
            includeToolbar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
