/*
 * Declares an abstract binding for a layout with a bar chart, a DateSelectView, one LinearLayout,
 * many text views and several views typed only as View. The constructor keeps each view in a final
 * field and passes the root to ViewDataBinding with no observed local fields.
 * FragmentCaloriesDeatailWeekBindingImpl therefore only forwards the views, in the same order, and
 * tracks a dirty flag.
 */
package com.dradanor.orunningplus.databinding;

import com.github.mikephil.charting.charts.BarChart;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * Binding of layout fragment_calories_deatail_week: one final field per view its users touch.
 */
public abstract class FragmentCaloriesDeatailWeekBinding extends ViewDataBinding {

    /**
     * BarChart comes from the MPAndroidChart library.
     */
    public final BarChart bcCaloriesWeekDetail;

    public final View bottomView;

    /**
     * chartBackground, contentView, height, bottomView, topView and the layout fields other than
     * layoutTitle are typed as plain View, so callers must cast to use any container methods.
     */
    public final View chartBackground;

    public final View contentView;

    public final View height;

    public final View layoutAverage;

    public final View layoutLatest;

    public final View layoutLimitSmart;

    /**
     * Unlike the other layout fields, this one is a TextView, so it can take text directly.
     */
    public final TextView layoutTitle;

    public final LinearLayout rootLayout;

    public final View topView;

    public final TextView tvAvgCalories;

    public final TextView tvAvgCaloriesSmart;

    public final TextView tvAvgTitle;

    public final TextView tvAvgUnit;

    public final TextView tvCaloriesTitle;

    public final TextView tvDateRange;

    public final TextView tvLatestCalories;

    public final TextView tvLatestDate;

    public final TextView tvLatestTitle;

    public final TextView tvTotalCalories;

    public final TextView tvTotalCaloriesSmart;

    public final TextView tvTotalTitle;

    public final TextView tvTotalUnit;

    /**
     * This is the last field and the last parameter because the order is alphabetical by name.
     */
    public final DateSelectView weekTimeView;


    /**
     * Parameter order is alphabetical by field name and matches the Impl's viewIds slots 1 to 25;
     * arguments of the same type can be swapped without a compile error.
     */
    public FragmentCaloriesDeatailWeekBinding(DataBindingComponent component, View root, BarChart bcCaloriesWeekDetail, View bottomView, View chartBackground, View contentView, View height, View layoutAverage, View layoutLatest, View layoutLimitSmart, TextView layoutTitle, LinearLayout rootLayout, View topView, TextView tvAvgCalories, TextView tvAvgCaloriesSmart, TextView tvAvgTitle, TextView tvAvgUnit, TextView tvCaloriesTitle, TextView tvDateRange, TextView tvLatestCalories, TextView tvLatestDate, TextView tvLatestTitle, TextView tvTotalCalories, TextView tvTotalCaloriesSmart, TextView tvTotalTitle, TextView tvTotalUnit, DateSelectView weekTimeView) {
        // The Object cast selects the ViewDataBinding overload that takes Object; the 0 means no
        // observed local fields.
        super((Object) component, root, 0);
        this.bcCaloriesWeekDetail = bcCaloriesWeekDetail;
        this.bottomView = bottomView;
        this.chartBackground = chartBackground;
        this.contentView = contentView;
        this.height = height;
        this.layoutAverage = layoutAverage;
        this.layoutLatest = layoutLatest;
        this.layoutLimitSmart = layoutLimitSmart;
        this.layoutTitle = layoutTitle;
        this.rootLayout = rootLayout;
        this.topView = topView;
        this.tvAvgCalories = tvAvgCalories;
        this.tvAvgCaloriesSmart = tvAvgCaloriesSmart;
        this.tvAvgTitle = tvAvgTitle;
        this.tvAvgUnit = tvAvgUnit;
        this.tvCaloriesTitle = tvCaloriesTitle;
        this.tvDateRange = tvDateRange;
        this.tvLatestCalories = tvLatestCalories;
        this.tvLatestDate = tvLatestDate;
        this.tvLatestTitle = tvLatestTitle;
        this.tvTotalCalories = tvTotalCalories;
        this.tvTotalCaloriesSmart = tvTotalCaloriesSmart;
        this.tvTotalTitle = tvTotalTitle;
        this.tvTotalUnit = tvTotalUnit;
        this.weekTimeView = weekTimeView;
    }

}
