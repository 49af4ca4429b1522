/*
 * Concrete sport-screen binding over thirty-six views with no expressions, variables or observed
 * fields. Its only state is a dirty flag guarded by the instance monitor. invalidateAll sets the
 * flag and requests a rebind, the rebind pass clears it without writing to any view, and
 * hasPendingBindings reports whether it is set. setVariable and onFieldChange return fixed values
 * and store nothing.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class ActivityGpsSportLayoutSportBindingImpl extends ActivityGpsSportLayoutSportBinding {

    /**
     * Holds 0 when the binding is up to date and 1 after invalidateAll. Every method here reads or
     * writes it under the lock on this instance.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Maps the resource id to the slot. Slots follow the alphabetical order of the ids, which
        // is also the constructor's parameter order, so btstate is slot 1, tv_start is slot 32 and
        // viewstate is slot 36.
        viewIds.put(com.dradanor.orunningplus.R.id.btstate, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.dist, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.disttext, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.fl_long_click_end, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.heart, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.heartpace, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_hand, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_lock, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_lock_limit, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_map, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_map_limit, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_settings, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_settings_limit, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_unlock, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_warning, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_extra, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_sport_info, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_status, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_time_only, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.mapsate, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.pace, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_control, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_locked, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_sport_detail, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.time, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.timetext, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_calories_title, 27);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_heart_rate, 28);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_heart_title, 29);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_pause, 30);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_sport_type, 31);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_start, 32);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_step, 33);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_step_title, 34);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_time_title, 35);
        viewIds.put(com.dradanor.orunningplus.R.id.viewstate, 36);
    }

    /**
     * All thirty-six views pass straight through, in the same order, to the superclass
     * constructor.
     */
    public ActivityGpsSportLayoutSportBindingImpl(DataBindingComponent component, View root, Button btstate, TextView dist, TextView disttext, FrameLayout flLongClickEnd, TextView heart, TextView heartpace, ImageView ivHand, ImageView ivLock, ImageView ivLockLimit, ImageView ivMap, ImageView ivMapLimit, ImageView ivSettings, ImageView ivSettingsLimit, ImageView ivUnlock, ImageView ivWarning, LinearLayout llExtra, LinearLayout llSportInfo, LinearLayout llStatus, LinearLayout llTimeOnly, TextView mapsate, TextView pace, RelativeLayout rlControl, RelativeLayout rlLocked, RelativeLayout rlSportDetail, View time, View timetext, TextView tvCaloriesTitle, TextView tvHeartRate, TextView tvHeartTitle, TextView tvPause, TextView tvSportType, TextView tvStart, TextView tvStep, TextView tvStepTitle, TextView tvTimeTitle, CardView viewstate) {
        super(component, root, btstate, dist, disttext, flLongClickEnd, heart, heartpace, ivHand, ivLock, ivLockLimit, ivMap, ivMapLimit, ivSettings, ivSettingsLimit, ivUnlock, ivWarning, llExtra, llSportInfo, llStatus, llTimeOnly, mapsate, pace, rlControl, rlLocked, rlSportDetail, time, timetext, tvCaloriesTitle, tvHeartRate, tvHeartTitle, tvPause, tvSportType, tvStart, tvStep, tvStepTitle, tvTimeTitle, viewstate);
    }

    @Override
    public final void executeBindings() {
        // With no expressions bound, the pass has nothing to write to the views, and resetting the
        // flag is all that marks the work done.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // The read happens under the lock so it cannot interleave with a write, and the result is
        // returned after the lock is released. It is true between an invalidateAll and the
        // following executeBindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Marking the flag before requestRebind keeps hasPendingBindings true until the requested
        // pass clears it.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and ignores the value.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only delegates to the superclass, since nothing here observes data tied to a lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered for observation, so this never asks for a rebind.
        return false;
    }

}
