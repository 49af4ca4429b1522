/*
 * Concrete binding for the same layout, built by passing every view straight up to the abstract
 * class. Its one piece of state is dirtyFlags, guarded by the binding's own monitor. invalidateAll
 * sets the flag and asks the base class for a rebind, hasPendingBindings reports whether it is
 * non-zero, and executeBindings puts it back to 0 without touching any view.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class ActivityGpsSportIncludeDataBindingImpl extends ActivityGpsSportIncludeDataBinding {

    /**
     * Zero means nothing is pending. Only 0 and 1L are ever written, so one bit carries all the
     * state, and every read and write goes through synchronized (this).
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots run 1 to 28 in the same order as the constructor's view parameters. For example,
        // iv_back maps to 4, and ivBack is the fourth view argument. Every key is a distinct id,
        // so no put replaces another.
        viewIds.put(com.dradanor.orunningplus.R.id.fl_map_detail, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.image_view2, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_avg_speed, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_back, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_calories, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_distance, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_hr, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_max_speed, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_pace, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_speed, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_step, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_time, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_heart, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_map_detail, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_pace, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_speed, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.tag_time1, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_avg_speed_label, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_calories_label, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_distance_label, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_hr_label, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_map_home, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_mark_time1, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_max_speed_label, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_pace_label, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_speed_label, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_step_label, 27);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_time_label, 28);
    }

    public ActivityGpsSportIncludeDataBindingImpl(DataBindingComponent component, View root, FrameLayout flMapDetail, ImageView imageView2, ImageView ivAvgSpeed, ImageView ivBack, ImageView ivCalories, ImageView ivDistance, ImageView ivHr, ImageView ivMaxSpeed, ImageView ivPace, ImageView ivSpeed, ImageView ivStep, ImageView ivTime, LinearLayout llHeart, LinearLayout llMapDetail, LinearLayout llPace, LinearLayout llSpeed, TextView tagTime1, TextView tvAvgSpeedLabel, TextView tvCaloriesLabel, TextView tvDistanceLabel, TextView tvHrLabel, TextView tvMapHome, TextView tvMarkTime1, TextView tvMaxSpeedLabel, TextView tvPaceLabel, TextView tvSpeedLabel, TextView tvStepLabel, TextView tvTimeLabel) {
        // Every view goes up unchanged, and this class keeps no copy of its own.
        super(component, root, flMapDetail, imageView2, ivAvgSpeed, ivBack, ivCalories, ivDistance, ivHr, ivMaxSpeed, ivPace, ivSpeed, ivStep, ivTime, llHeart, llMapDetail, llPace, llSpeed, tagTime1, tvAvgSpeedLabel, tvCaloriesLabel, tvDistanceLabel, tvHrLabel, tvMapHome, tvMarkTime1, tvMaxSpeedLabel, tvPaceLabel, tvSpeedLabel, tvStepLabel, tvTimeLabel);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is bound to an expression, so the pass has nothing to write and only marks
            // the binding clean.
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
            // The flag is set before requestRebind, so hasPendingBindings already reports true
            // while the scheduled pass waits. That pass then clears the flag through
            // executeBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and value without storing anything; no view here reads a
        // variable.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields registered there is no change to react to, and false tells the
        // caller that no rebind is needed.
        return false;
    }

}
