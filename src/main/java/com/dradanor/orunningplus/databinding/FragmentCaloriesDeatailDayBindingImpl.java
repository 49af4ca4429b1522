/*
 * Concrete binding for the views held by FragmentCaloriesDeatailDayBinding; it binds no data, so
 * the whole binding cycle reduces to one dirty flag. invalidateAll sets the flag under the
 * object's lock and asks the base class to schedule a rebind, executeBindings clears it when that
 * pass runs, and hasPendingBindings reports whether it is still set. setVariable,
 * setLifecycleOwner and onFieldChange only satisfy ViewDataBinding's abstract contract, and there
 * are no child bindings to forward anything to.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.dateView.DateSelectView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentCaloriesDeatailDayBindingImpl extends FragmentCaloriesDeatailDayBinding {

    /**
     * Single-bit state: 1L after invalidateAll until executeBindings, otherwise 0. A freshly built
     * object starts at 0, so hasPendingBindings reports false until the first invalidateAll.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 31 follow the alphabetical order of the id names, which is also the order of
        // the constructor's view parameters.
        viewIds.put(com.dradanor.orunningplus.R.id.bc_calories_detail, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.bottom_view, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.calendar_panel_view, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.cons_target, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.cons_week_calories, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.content_view, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.height, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.image_view2, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.image_view99, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.root_layout, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.running_calories_placeholder, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.top_view, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_calorie_goal, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_calories_proportion, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_calories_time, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_calories_value, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_goal_percent, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_kilocalories_day, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_kilocalories_month, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_kilocalories_week, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_rising_star_day, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_running_calories_day, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_selected_calories, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_selected_time, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_total_calories, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_total_calories_day, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_total_calories_month, 27);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_total_calories_value, 28);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_total_calories_week, 29);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_walking_calories_day, 30);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_walking_proportion, 31);
    }

    /**
     * Passes every view straight to the superclass in the same order; this class keeps no view
     * references of its own.
     */
    public FragmentCaloriesDeatailDayBindingImpl(DataBindingComponent component, View root, com.github.mikephil.charting.charts.BarChart bcCaloriesDetail, View bottomView, DateSelectView calendarPanelView, View consTarget, View consWeekCalories, View contentView, View height, ImageView imageView2, ImageView imageView99, LinearLayout rootLayout, View runningCaloriesPlaceholder, View topView, TextView tvCalorieGoal, TextView tvCaloriesProportion, TextView tvCaloriesTime, TextView tvCaloriesValue, TextView tvGoalPercent, TextView tvKilocaloriesDay, TextView tvKilocaloriesMonth, TextView tvKilocaloriesWeek, TextView tvRisingStarDay, TextView tvRunningCaloriesDay, TextView tvSelectedCalories, TextView tvSelectedTime, TextView tvTotalCalories, TextView tvTotalCaloriesDay, TextView tvTotalCaloriesMonth, TextView tvTotalCaloriesValue, TextView tvTotalCaloriesWeek, TextView tvWalkingCaloriesDay, TextView tvWalkingProportion) {
        super(component, root, bcCaloriesDetail, bottomView, calendarPanelView, consTarget, consWeekCalories, contentView, height, imageView2, imageView99, rootLayout, runningCaloriesPlaceholder, topView, tvCalorieGoal, tvCaloriesProportion, tvCaloriesTime, tvCaloriesValue, tvGoalPercent, tvKilocaloriesDay, tvKilocaloriesMonth, tvKilocaloriesWeek, tvRisingStarDay, tvRunningCaloriesDay, tvSelectedCalories, tvSelectedTime, tvTotalCalories, tvTotalCaloriesDay, tvTotalCaloriesMonth, tvTotalCaloriesValue, tvTotalCaloriesWeek, tvWalkingCaloriesDay, tvWalkingProportion);
    }

    @Override
    public final void executeBindings() {
        // The lock matches the one in hasPendingBindings and invalidateAll, so a clear here and a
        // set there never interleave on the flag.
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flag is the whole pass; the
            // views keep whatever state other code gave them.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Example: after invalidateAll the flag is 1 and this returns true; once
            // executeBindings has run it is 0 and the method falls through to false.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1L is the only bit in use; setting it again while it is already set changes nothing.
            dirtyFlags = 1L;
        }
        // Called after the flag is set, so the pass that requestRebind schedules, ending in
        // executeBindings, finds the pending state.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only the base class stores the owner; with no child bindings and no observed fields
        // there is nothing else to update.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every change report is answered with false and no rebind is
        // requested.
        return false;
    }

}
