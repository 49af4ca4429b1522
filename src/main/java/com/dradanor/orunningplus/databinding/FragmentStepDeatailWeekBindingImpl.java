/*
 * Binds the week layout with a single dirty flag. invalidateAll raises the flag and asks
 * ViewDataBinding for a rebind, the rebind pass runs executeBindings only while hasPendingBindings
 * reports the flag raised, and executeBindings lowers it without touching any view. A static table
 * maps each of the layout's view resource ids to a slot. Every flag access happens under this
 * object's lock.
 */
package com.dradanor.orunningplus.databinding;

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
public class FragmentStepDeatailWeekBindingImpl extends FragmentStepDeatailWeekBinding {

    /**
     * Holds 1L from invalidateAll until executeBindings resets it to 0; in this class every access
     * holds the lock on this object.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 27 run in the alphabetical order of the ids, the same order as the
        // constructor's view parameters; for example, limit_step_layout is slot 5 and
        // tv_week_chart_label is slot 27. Slot numbers differ between layouts: top_view is 12 here
        // but 10 in the month table.
        viewIds.put(com.dradanor.orunningplus.R.id.bc_ralra_van_detail, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.bottom_view, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.content_view, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.height, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.limit_step_layout, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.ralra_van_date_picker, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.ralra_van_divider_view, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.ralra_van_header_layout, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.ralra_van_info_view, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.ralra_van_latest_layout, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.root_layout, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.top_view, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_average_steps, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_average_steps_label, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_average_steps_unit, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_latest_date, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_latest_steps, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_latest_steps_label, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_latest_steps_unit, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_limit_average_steps, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_limit_total_steps, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_step_date, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_step_value, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_total_steps, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_total_steps_label, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_total_steps_unit, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_week_chart_label, 27);
    }

    /**
     * Forwards every argument unchanged and in order to FragmentStepDeatailWeekBinding, whose
     * constructor fills the final fields.
     */
    public FragmentStepDeatailWeekBindingImpl(DataBindingComponent component, View root, com.github.mikephil.charting.charts.BarChart bcRalraVanDetail, View bottomView, View contentView, View height, LinearLayout limitStepLayout, DateSelectView ralraVanDatePicker, View ralraVanDividerView, LinearLayout ralraVanHeaderLayout, View ralraVanInfoView, LinearLayout ralraVanLatestLayout, LinearLayout rootLayout, View topView, TextView tvAverageSteps, TextView tvAverageStepsLabel, TextView tvAverageStepsUnit, TextView tvLatestDate, TextView tvLatestSteps, TextView tvLatestStepsLabel, TextView tvLatestStepsUnit, TextView tvLimitAverageSteps, TextView tvLimitTotalSteps, TextView tvStepDate, TextView tvStepValue, TextView tvTotalSteps, TextView tvTotalStepsLabel, TextView tvTotalStepsUnit, TextView tvWeekChartLabel) {
        super(component, root, bcRalraVanDetail, bottomView, contentView, height, limitStepLayout, ralraVanDatePicker, ralraVanDividerView, ralraVanHeaderLayout, ralraVanInfoView, ralraVanLatestLayout, rootLayout, topView, tvAverageSteps, tvAverageStepsLabel, tvAverageStepsUnit, tvLatestDate, tvLatestSteps, tvLatestStepsLabel, tvLatestStepsUnit, tvLimitAverageSteps, tvLimitTotalSteps, tvStepDate, tvStepValue, tvTotalSteps, tvTotalStepsLabel, tvTotalStepsUnit, tvWeekChartLabel);
    }

    /**
     * Sets no view values, so its only effect is that hasPendingBindings returns false until
     * invalidateAll runs again.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Returns inside the synchronized block when the result is true and after it when false;
     * either way the read happens while holding the lock.
     */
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
     * Sets the flag, releases the lock, then calls requestRebind. If the flag were set after the
     * request, the pass could run first, see nothing pending and skip executeBindings.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true for every id and stores nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Only defers to ViewDataBinding; nothing in this class reads the owner.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Always false, since 0 observed fields were registered and none can report a change.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
