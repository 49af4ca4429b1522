/*
 * Concrete binding whose only state is one pending-rebind flag, since the layout has no variables
 * and no observed fields. invalidateAll writes 1 under the instance lock and then requests a
 * rebind from the base class. hasPendingBindings reads the flag under the same lock, and
 * executeBindings sets it back to 0 without touching any view. The static table maps each of the
 * 27 view resource ids to the slot matching that view's position among the constructor's view
 * arguments.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.dateView.DateSelectView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;
import com.dradanor.orunningplus.view.limitDetailView.PunctateChartView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentBreathingDetailsWeekBindingImpl extends FragmentBreathingDetailsWeekBinding {

    /**
     * Holds 0 or 1. For example, after invalidateAll it is 1 and hasPendingBindings returns true;
     * once executeBindings has run it is 0 again and the same call returns false.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Values 1 to 27 follow the constructor's view parameters; for example, divide_line1 maps
        // to 10 because divideLine1 is the tenth view argument. Keys are resource ids, so looking
        // up a view's id yields its slot.
        viewIds.put(com.dradanor.orunningplus.R.id.chart_view, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_hr_details_title2, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_avg_value, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_max_value, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_min_value, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_selected_date, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_selected_range, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.view_calendar_panel, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.whole_day_wear_results_view_layout, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.divide_line1, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.divide_line2, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.divide_line3, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_average_breathing_rate_data, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_average_breathing_rate_title, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_average_breathing_rate_unit, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_breathing_rate_range, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_breathing_rate_sum, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_wear_results_title, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_week_whole_average_breathing_rate_unit, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_week_whole_average_breathing_rate_value, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_week_whole_highest_unit, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_week_whole_highest_value, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_week_whole_lowest_unit, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_week_whole_lowest_value, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_wheather_result, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_whole_day_wear_result, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_whole_day_wear_result_arrow, 27);
    }

    /**
     * Passes all arguments, root included, straight to the abstract parent in the same order.
     */
    public FragmentBreathingDetailsWeekBindingImpl(DataBindingComponent component, View root, com.dradanor.orunningplus.view.PunctateChartView chartView, RelativeLayout rlHrDetailsTitle2, TextView tvAvgValue, TextView tvMaxValue, TextView tvMinValue, TextView tvSelectedDate, TextView tvSelectedRange, DateSelectView viewCalendarPanel, LinearLayout wholeDayWearResultsViewLayout, View divideLine1, View divideLine2, View divideLine3, TextView tvAverageBreathingRateData, TextView tvAverageBreathingRateTitle, TextView tvAverageBreathingRateUnit, TextView tvBreathingRateRange, View tvBreathingRateSum, TextView tvWearResultsTitle, TextView tvWeekWholeAverageBreathingRateUnit, TextView tvWeekWholeAverageBreathingRateValue, TextView tvWeekWholeHighestUnit, TextView tvWeekWholeHighestValue, TextView tvWeekWholeLowestUnit, TextView tvWeekWholeLowestValue, View tvWheatherResult, TextView tvWholeDayWearResult, TextView tvWholeDayWearResultArrow) {
        super(component, root, chartView, rlHrDetailsTitle2, tvAvgValue, tvMaxValue, tvMinValue, tvSelectedDate, tvSelectedRange, viewCalendarPanel, wholeDayWearResultsViewLayout, divideLine1, divideLine2, divideLine3, tvAverageBreathingRateData, tvAverageBreathingRateTitle, tvAverageBreathingRateUnit, tvBreathingRateRange, tvBreathingRateSum, tvWearResultsTitle, tvWeekWholeAverageBreathingRateUnit, tvWeekWholeAverageBreathingRateValue, tvWeekWholeHighestUnit, tvWeekWholeHighestValue, tvWeekWholeLowestUnit, tvWeekWholeLowestValue, tvWheatherResult, tvWholeDayWearResult, tvWholeDayWearResultArrow);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expression exists to evaluate, so the pass consists only of marking the binding
            // clean.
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
            dirtyFlags = 1L;
        }
        // Called once the lock is released, so the flag is already 1 by the time the base class
        // handles the request.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true whatever the variableId, and the value is neither stored nor applied to any
        // view.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only forwards to the base class; there is no observed field here that needs the owner.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the parent was told there are zero observed fields and none is
        // registered.
        return false;
    }

}
