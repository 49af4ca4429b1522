/*
 * Gives the day layout binding its one-flag state. invalidateAll marks a pass as due and requests
 * a rebind, hasPendingBindings answers from the flag, and executeBindings clears it without
 * setting any view value. A static table maps each view resource id to its slot. Every access to
 * the flag holds this object's lock.
 */
package com.dradanor.orunningplus.databinding;

import com.github.mikephil.charting.charts.BarChart;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentStepDeatailDayBindingImpl extends FragmentStepDeatailDayBinding {

    /**
     * Only 0 and 1L are written in this class, and the value set by invalidateAll stays until
     * executeBindings runs.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 27 follow the alphabetical order of the ids, which is also the order of the
        // constructor's view arguments. For example, height is slot 5 here but slot 7 in the month
        // table and slot 4 in the week table, so a slot number only holds within one layout.
        viewIds.put(com.dradanor.orunningplus.R.id.bc_step_detail, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.bottom_view, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.content_view, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.date_switch_view, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.height, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_goal_progress, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_header, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_step_detail, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_step_detail_title, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.root_layout, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.rv_step_state, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.top_view, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_detail_steps, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_detail_steps_unit, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_detail_time, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_detail_time_title, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_goal_percent, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_progress_steps, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_step_detail_label, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_step_goal, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_step_goal_unit, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_total_steps, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_total_steps_title, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_total_steps_unit, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_week_hint, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_week_subtitle, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_week_title, 27);
    }

    /**
     * Hands every view argument unchanged to FragmentStepDeatailDayBinding, which stores each one
     * in the final field of the same name.
     */
    public FragmentStepDeatailDayBindingImpl(DataBindingComponent component, View root, BarChart bcStepDetail, View bottomView, View contentView, DateSelectTodayView dateSwitchView, View height, View layoutGoalProgress, View layoutHeader, View layoutStepDetail, TextView layoutStepDetailTitle, LinearLayout rootLayout, RecyclerView rvStepState, View topView, TextView tvDetailSteps, TextView tvDetailStepsUnit, TextView tvDetailTime, TextView tvDetailTimeTitle, TextView tvGoalPercent, TextView tvProgressSteps, TextView tvStepDetailLabel, TextView tvStepGoal, TextView tvStepGoalUnit, TextView tvTotalSteps, TextView tvTotalStepsTitle, TextView tvTotalStepsUnit, TextView tvWeekHint, TextView tvWeekSubtitle, TextView tvWeekTitle) {
        super(component, root, bcStepDetail, bottomView, contentView, dateSwitchView, height, layoutGoalProgress, layoutHeader, layoutStepDetail, layoutStepDetailTitle, rootLayout, rvStepState, topView, tvDetailSteps, tvDetailStepsUnit, tvDetailTime, tvDetailTimeTitle, tvGoalPercent, tvProgressSteps, tvStepDetailLabel, tvStepGoal, tvStepGoalUnit, tvTotalSteps, tvTotalStepsTitle, tvTotalStepsUnit, tvWeekHint, tvWeekSubtitle, tvWeekTitle);
    }

    /**
     * Clears the flag and does nothing else; afterwards hasPendingBindings returns false until the
     * next invalidateAll.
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

    /**
     * The flag is raised before requestRebind, so the scheduled pass sees pending work.
     * requestRebind runs after the lock is released.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true for any id and stores nothing, leaving the flag unchanged.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Passes the owner straight to ViewDataBinding; nothing in this class reads it.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Always false, because the superclass registers 0 observed fields, so no field change can
     * need a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
