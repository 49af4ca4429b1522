/*
 * Declares an abstract binding that holds direct references to the views of one layout: a bar
 * chart from the MPAndroidChart library, a DateSelectView, image views, text views, one
 * LinearLayout and several views typed only as View. The constructor stores each view once in a
 * final field and hands the root to ViewDataBinding with no observed local fields. The subclass
 * FragmentCaloriesDeatailDayBindingImpl therefore only has to pass the views through in the same
 * parameter order and track a dirty flag.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.dateView.DateSelectView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * Binding of layout fragment_calories_deatail_day: one final field per view its users touch.
 */
public abstract class FragmentCaloriesDeatailDayBinding extends ViewDataBinding {

    /**
     * Chart from the MPAndroidChart library, written with its full package name because this file
     * does not import it.
     */
    public final com.github.mikephil.charting.charts.BarChart bcCaloriesDetail;

    /**
     * Typed as plain View, like consTarget, consWeekCalories, contentView, height,
     * runningCaloriesPlaceholder and topView, so a caller needs a cast to reach any subclass
     * methods.
     */
    public final View bottomView;

    /**
     * The field's type is DateSelectView, not the DateSelectTodayView that this file also imports.
     */
    public final DateSelectView calendarPanelView;

    public final View consTarget;

    public final View consWeekCalories;

    public final View contentView;

    /**
     * Despite its name this field is a View reference, not a number.
     */
    public final View height;

    public final ImageView imageView2;

    public final ImageView imageView99;

    public final LinearLayout rootLayout;

    public final View runningCaloriesPlaceholder;

    public final View topView;

    public final TextView tvCalorieGoal;

    public final TextView tvCaloriesProportion;

    public final TextView tvCaloriesTime;

    public final TextView tvCaloriesValue;

    public final TextView tvGoalPercent;

    public final TextView tvKilocaloriesDay;

    public final TextView tvKilocaloriesMonth;

    public final TextView tvKilocaloriesWeek;

    public final TextView tvRisingStarDay;

    public final TextView tvRunningCaloriesDay;

    public final TextView tvSelectedCalories;

    public final TextView tvSelectedTime;

    public final TextView tvTotalCalories;

    public final TextView tvTotalCaloriesDay;

    public final TextView tvTotalCaloriesMonth;

    public final TextView tvTotalCaloriesValue;

    public final TextView tvTotalCaloriesWeek;

    public final TextView tvWalkingCaloriesDay;

    public final TextView tvWalkingProportion;


    /**
     * Parameters are sorted by name, the same order as the fields and as the slot numbers in the
     * Impl's viewIds; swapping two arguments of the same type, such as two TextViews, still
     * compiles but binds the wrong views.
     */
    public FragmentCaloriesDeatailDayBinding(DataBindingComponent component, View root, com.github.mikephil.charting.charts.BarChart bcCaloriesDetail, View bottomView, DateSelectView calendarPanelView, View consTarget, View consWeekCalories, View contentView, View height, ImageView imageView2, ImageView imageView99, LinearLayout rootLayout, View runningCaloriesPlaceholder, View topView, TextView tvCalorieGoal, TextView tvCaloriesProportion, TextView tvCaloriesTime, TextView tvCaloriesValue, TextView tvGoalPercent, TextView tvKilocaloriesDay, TextView tvKilocaloriesMonth, TextView tvKilocaloriesWeek, TextView tvRisingStarDay, TextView tvRunningCaloriesDay, TextView tvSelectedCalories, TextView tvSelectedTime, TextView tvTotalCalories, TextView tvTotalCaloriesDay, TextView tvTotalCaloriesMonth, TextView tvTotalCaloriesValue, TextView tvTotalCaloriesWeek, TextView tvWalkingCaloriesDay, TextView tvWalkingProportion) {
        // The cast to Object picks the ViewDataBinding constructor overload that takes Object; the
        // 0 means no observable local fields, which is why the Impl's onFieldChange has nothing to
        // handle.
        super((Object) component, root, 0);
        // Each assignment is the only write of its final field, and none of the arguments is
        // checked for null.
        this.bcCaloriesDetail = bcCaloriesDetail;
        this.bottomView = bottomView;
        this.calendarPanelView = calendarPanelView;
        this.consTarget = consTarget;
        this.consWeekCalories = consWeekCalories;
        this.contentView = contentView;
        this.height = height;
        this.imageView2 = imageView2;
        this.imageView99 = imageView99;
        this.rootLayout = rootLayout;
        this.runningCaloriesPlaceholder = runningCaloriesPlaceholder;
        this.topView = topView;
        this.tvCalorieGoal = tvCalorieGoal;
        this.tvCaloriesProportion = tvCaloriesProportion;
        this.tvCaloriesTime = tvCaloriesTime;
        this.tvCaloriesValue = tvCaloriesValue;
        this.tvGoalPercent = tvGoalPercent;
        this.tvKilocaloriesDay = tvKilocaloriesDay;
        this.tvKilocaloriesMonth = tvKilocaloriesMonth;
        this.tvKilocaloriesWeek = tvKilocaloriesWeek;
        this.tvRisingStarDay = tvRisingStarDay;
        this.tvRunningCaloriesDay = tvRunningCaloriesDay;
        this.tvSelectedCalories = tvSelectedCalories;
        this.tvSelectedTime = tvSelectedTime;
        this.tvTotalCalories = tvTotalCalories;
        this.tvTotalCaloriesDay = tvTotalCaloriesDay;
        this.tvTotalCaloriesMonth = tvTotalCaloriesMonth;
        this.tvTotalCaloriesValue = tvTotalCaloriesValue;
        this.tvTotalCaloriesWeek = tvTotalCaloriesWeek;
        this.tvWalkingCaloriesDay = tvWalkingCaloriesDay;
        this.tvWalkingProportion = tvWalkingProportion;
    }

}
