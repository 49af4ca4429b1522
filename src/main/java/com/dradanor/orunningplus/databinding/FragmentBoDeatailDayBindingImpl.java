/*
 * Completes the Bo day detail binding for a layout with no binding expressions, so the whole
 * rebind cycle comes down to one flag. invalidateAll sets dirtyFlags to 1 and asks the base class
 * for a rebind. executeBindings later clears the flag without touching any view, and
 * hasPendingBindings reports whether the flag is still set. All three read or write the flag only
 * inside synchronized (this), so calls from different threads see one value. setVariable and
 * onFieldChange return fixed results and change nothing.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.them.ThemeTextView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;
import com.dradanor.orunningplus.view.limitDetailView.PunctateChartView;
import com.dradanor.orunningplus.view.progress.LevelProgressRoundBar;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentBoDeatailDayBindingImpl extends FragmentBoDeatailDayBinding {

    /**
     * 0 means nothing is pending, and invalidateAll sets it to 1. This object's monitor guards
     * every read and write.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots follow the constructor's parameter order, from 1 for bo_level_bar to 29 for
        // view_line3. Adding a view means changing this table, this constructor and the base class
        // together.
        viewIds.put(com.dradanor.orunningplus.R.id.bo_level_bar, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.cv_bo_chart, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.day_time_view, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_bo_measure, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.punctate_chart, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_hr_details_title2, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_avg_value, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_axis_end, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_axis_middle, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_axis_start, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_bo_help, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_bo_more, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_bo_title, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_chart_title, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_chart_unit, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_latest_label, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_latest_level, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_latest_unit, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_latest_value, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_max_label, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_max_value, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_min_label, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_min_value, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_select_time, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_select_value, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.view_header_bg, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.view_line1, 27);
        viewIds.put(com.dradanor.orunningplus.R.id.view_line2, 28);
        viewIds.put(com.dradanor.orunningplus.R.id.view_line3, 29);
    }

    /**
     * Passes every view to the base class unchanged. The flag is the only state this class adds.
     */
    public FragmentBoDeatailDayBindingImpl(DataBindingComponent component, View root, LevelProgressRoundBar boLevelBar, CardView cvBoChart, DateSelectTodayView dayTimeView, LinearLayout llBoMeasure, com.dradanor.orunningplus.view.PunctateChartView punctateChart, RelativeLayout rlHrDetailsTitle2, TextView tvAvgValue, TextView tvAxisEnd, TextView tvAxisMiddle, TextView tvAxisStart, TextView tvBoHelp, TextView tvBoMore, TextView tvBoTitle, TextView tvChartTitle, TextView tvChartUnit, TextView tvLatestLabel, ThemeTextView tvLatestLevel, TextView tvLatestUnit, TextView tvLatestValue, TextView tvMaxLabel, TextView tvMaxValue, TextView tvMinLabel, TextView tvMinValue, TextView tvSelectTime, TextView tvSelectValue, View viewHeaderBg, View viewLine1, View viewLine2, View viewLine3) {
        super(component, root, boLevelBar, cvBoChart, dayTimeView, llBoMeasure, punctateChart, rlHrDetailsTitle2, tvAvgValue, tvAxisEnd, tvAxisMiddle, tvAxisStart, tvBoHelp, tvBoMore, tvBoTitle, tvChartTitle, tvChartUnit, tvLatestLabel, tvLatestLevel, tvLatestUnit, tvLatestValue, tvMaxLabel, tvMaxValue, tvMinLabel, tvMinValue, tvSelectTime, tvSelectValue, viewHeaderBg, viewLine1, viewLine2, viewLine3);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind, since there are no expressions and no view is
            // written. Example: after invalidateAll, dirtyFlags is 1. This call sets it to 0, and
            // hasPendingBindings then returns false.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock as the writers, so a flag set on another thread is not
            // missed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting the flag to 1, rather than or-ing in bits, is enough because only one flag
            // exists.
            dirtyFlags = 1L;
        }
        // Called after the synchronized block, so the base class schedules the rebind without this
        // monitor held.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and ignores the value. The caller therefore sees every variable
        // as accepted, though none is stored.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only forwards to the base class, since no observable field exists to tie to the owner.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because the base constructor got 0 local fields, so no change ever
        // marks this binding dirty.
        return false;
    }

}
