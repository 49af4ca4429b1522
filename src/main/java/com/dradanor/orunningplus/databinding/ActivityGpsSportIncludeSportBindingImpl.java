/*
 * Concrete binding for the sport layout. It passes all thirty-seven views up to
 * ActivityGpsSportIncludeSportBinding and keeps only dirtyFlags. invalidateAll sets the flag to 1L
 * and calls requestRebind, hasPendingBindings reports it, and executeBindings clears it; all three
 * lock on this object. No expression, variable or observed field feeds any view, so a binding pass
 * never writes to the layout.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class ActivityGpsSportIncludeSportBindingImpl extends ActivityGpsSportIncludeSportBinding {

    /**
     * 0 means clean and 1L means a pass is pending; no other value is written. Each of the three
     * methods that touch it does so inside synchronized (this).
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Thirty-seven entries, slots 1 to 37, in the constructor's view order. For example,
        // cl_popup is 1, and tv_total_calorie, the last view argument, is 37. SparseIntArray.put
        // replaces an existing key, but every id here is distinct.
        viewIds.put(com.dradanor.orunningplus.R.id.cl_popup, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.cl_show_more, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.cv_device_state, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_lock, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_map, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_map_limit, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_pause, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_resume, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_settings, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_settings_limit, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_unlock, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_data_heart, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_data_pace, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_data_simple, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_end, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_lock_contain, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_title, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_title_limit, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_title_right, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_unlock_bg, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_sport_detail, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.tag_distance, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.tag_time, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_calorie_tag, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_device_hr, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_device_state, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_gps_rate, 27);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_hr_rate, 28);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_hr_tag, 29);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_main_distance, 30);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_sport_steps, 31);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_sport_type, 32);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_step_tag, 33);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_time, 34);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_time_duration, 35);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_time_tag, 36);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_total_calorie, 37);
    }

    public ActivityGpsSportIncludeSportBindingImpl(DataBindingComponent component, View root, ConstraintLayout clPopup, ConstraintLayout clShowMore, CardView cvDeviceState, ImageView ivLock, ImageView ivMap, ImageView ivMapLimit, ImageView ivPause, ImageView ivResume, ImageView ivSettings, ImageView ivSettingsLimit, ImageView ivUnlock, LinearLayout llDataHeart, LinearLayout llDataPace, LinearLayout llDataSimple, LinearLayout llEnd, LinearLayout llLockContain, LinearLayout llTitle, LinearLayout llTitleLimit, LinearLayout llTitleRight, LinearLayout llUnlockBg, RelativeLayout rlSportDetail, TextView tagDistance, TextView tagTime, TextView tvCalorieTag, TextView tvDeviceHr, TextView tvDeviceState, TextView tvGpsRate, TextView tvHrRate, TextView tvHrTag, TextView tvMainDistance, TextView tvSportSteps, TextView tvSportType, TextView tvStepTag, TextView tvTime, TextView tvTimeDuration, TextView tvTimeTag, TextView tvTotalCalorie) {
        super(component, root, clPopup, clShowMore, cvDeviceState, ivLock, ivMap, ivMapLimit, ivPause, ivResume, ivSettings, ivSettingsLimit, ivUnlock, llDataHeart, llDataPace, llDataSimple, llEnd, llLockContain, llTitle, llTitleLimit, llTitleRight, llUnlockBg, rlSportDetail, tagDistance, tagTime, tvCalorieTag, tvDeviceHr, tvDeviceState, tvGpsRate, tvHrRate, tvHrTag, tvMainDistance, tvSportSteps, tvSportType, tvStepTag, tvTime, tvTimeDuration, tvTimeTag, tvTotalCalorie);
    }

    @Override
    public final void executeBindings() {
        // There are no expressions, so the pass writes to no view and only resets the flag.
        // hasPendingBindings then returns false until the next invalidateAll.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Taking the same lock as invalidateAll means a flag set on another thread is seen here.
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
            // Only one bit is used, so a second call before the pass leaves the same value.
            dirtyFlags = 1L;
        }
        // Called outside the lock, after the flag is set, so ViewDataBinding schedules the pass
        // that ends in executeBindings.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and ignores the value; no field or view depends on a variable.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passed straight to ViewDataBinding; this binding holds no observable of its own for the
        // owner to govern.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every call; with no observed fields registered, there is no change to
        // map to a view.
        return false;
    }

}
