/*
 * Concrete binding for the views held by FragmentCaloriesDeatailWeekBinding; it has no binding
 * expressions, so its only state is a dirty flag. A call to invalidateAll marks the flag and
 * requests a rebind from the base class, the pass that follows runs executeBindings and clears it,
 * and hasPendingBindings answers from the flag alone. Every flag access in these methods happens
 * inside synchronized (this), so calls from different threads see a consistent value. setVariable,
 * setLifecycleOwner and onFieldChange fill in ViewDataBinding's abstract methods without touching
 * the views.
 */
package com.dradanor.orunningplus.databinding;

import com.github.mikephil.charting.charts.BarChart;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentCaloriesDeatailWeekBindingImpl extends FragmentCaloriesDeatailWeekBinding {

    /**
     * Either 0 or 1L: invalidateAll writes 1L and executeBindings writes 0, and no other value is
     * used.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 25 run in alphabetical id order, the same order as the constructor's view
        // parameters; week_time_view is last at 25.
        viewIds.put(com.dradanor.orunningplus.R.id.bc_calories_week_detail, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.bottom_view, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.chart_background, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.content_view, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.height, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_average, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_latest, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_limit_smart, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_title, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.root_layout, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.top_view, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_avg_calories, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_avg_calories_smart, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_avg_title, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_avg_unit, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_calories_title, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_date_range, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_latest_calories, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_latest_date, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_latest_title, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_total_calories, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_total_calories_smart, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_total_title, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_total_unit, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.week_time_view, 25);
    }

    public FragmentCaloriesDeatailWeekBindingImpl(DataBindingComponent component, View root, BarChart bcCaloriesWeekDetail, View bottomView, View chartBackground, View contentView, View height, View layoutAverage, View layoutLatest, View layoutLimitSmart, TextView layoutTitle, LinearLayout rootLayout, View topView, TextView tvAvgCalories, TextView tvAvgCaloriesSmart, TextView tvAvgTitle, TextView tvAvgUnit, TextView tvCaloriesTitle, TextView tvDateRange, TextView tvLatestCalories, TextView tvLatestDate, TextView tvLatestTitle, TextView tvTotalCalories, TextView tvTotalCaloriesSmart, TextView tvTotalTitle, TextView tvTotalUnit, DateSelectView weekTimeView) {
        // Hands all 25 views to the superclass unchanged; the argument order must stay aligned
        // with the superclass parameter list.
        super(component, root, bcCaloriesWeekDetail, bottomView, chartBackground, contentView, height, layoutAverage, layoutLatest, layoutLimitSmart, layoutTitle, rootLayout, topView, tvAvgCalories, tvAvgCaloriesSmart, tvAvgTitle, tvAvgUnit, tvCaloriesTitle, tvDateRange, tvLatestCalories, tvLatestDate, tvLatestTitle, tvTotalCalories, tvTotalCaloriesSmart, tvTotalTitle, tvTotalUnit, weekTimeView);
    }

    @Override
    public final void executeBindings() {
        // Taking the lock keeps this clear from racing with a set in invalidateAll.
        synchronized (this) {
            // No views are written during the pass, because there are no expressions; the flag is
            // reset so hasPendingBindings turns false.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Example: a binding that has just run invalidateAll sees 1 here and returns true;
            // after the scheduled executeBindings it sees 0 and returns false.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Writing 1L again while a rebind is already pending is harmless; the flag just stays
            // set.
            dirtyFlags = 1L;
        }
        // Scheduling comes after the flag is set, so the pass sees pending work when it runs.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner goes only to the base class; this binding has no children to pass it on to.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count given to the superclass is 0, so there is nothing to react to and
        // false means no rebind.
        return false;
    }

}
