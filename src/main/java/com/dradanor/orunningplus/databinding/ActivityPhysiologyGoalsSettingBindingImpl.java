/*
 * Runs the rebind cycle for activity_physiology_goals_setting. The layout has no expressions of
 * its own but owns the nested includeToolbar binding. invalidateAll marks this binding and the
 * toolbar before it schedules a rebind. executeBindings clears the local bit and then runs the
 * toolbar's pending pass. hasPendingBindings reports pending work in either one, and
 * setLifecycleOwner gives the toolbar the same owner. The local dirty bit is only read and written
 * under the instance lock.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityPhysiologyGoalsSettingBindingImpl extends ActivityPhysiologyGoalsSettingBinding {

    /**
     * Only 0 and 1L are written here, and the bit covers this binding alone, not the toolbar.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(com.dradanor.orunningplus.R.id.background_layout, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.cycle_item_layout, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.goal_item_layout, 3);
        // The included toolbar takes slot 4 like any view; otherwise slots follow field order from
        // 1 to 18.
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.mode_item_layout, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.mode_one_selected, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.mode_one_unselected, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.mode_two_selected, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.mode_two_unselected, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.mode_zero_selected, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.mode_zero_unselected, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.period_item_layout, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.switch_zenno_via, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_cycle_and_menstrual, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_goal_title, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_mode_title, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_period_title, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_switch_title, 18);
    }

    public ActivityPhysiologyGoalsSettingBindingImpl(DataBindingComponent component, View root, LinearLayout backgroundLayout, LinearLayout cycleItemLayout, LinearLayout goalItemLayout, ToolbarCommonBinding includeToolbar, LinearLayout modeItemLayout, View modeOneSelected, View modeOneUnselected, View modeTwoSelected, View modeTwoUnselected, View modeZeroSelected, View modeZeroUnselected, LinearLayout periodItemLayout, SwitchCompat switchZennoVia, TextView tvCycleAndMenstrual, TextView tvGoalTitle, TextView tvModeTitle, TextView tvPeriodTitle, TextView tvSwitchTitle) {
        super(component, root, backgroundLayout, cycleItemLayout, goalItemLayout, includeToolbar, modeItemLayout, modeOneSelected, modeOneUnselected, modeTwoSelected, modeTwoUnselected, modeZeroSelected, modeZeroUnselected, periodItemLayout, switchZennoVia, tvCycleAndMenstrual, tvGoalTitle, tvModeTitle, tvPeriodTitle, tvSwitchTitle);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The local bit is cleared first, and then the toolbar's pending work runs in the same
        // pass, so its views are current when this pass ends.
        if (includeToolbar != null) {
            executeBindingsOn(includeToolbar);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released. A pending toolbar makes this binding report pending
        // even when its own bit is 0.
        if (includeToolbar != null && includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Invalidated before requestRebind, so the single scheduled pass finds the toolbar dirty
        // when it reaches executeBindingsOn.
        if (includeToolbar != null) {
            includeToolbar.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar on the same owner as this binding; a null toolbar is skipped.
        if (includeToolbar != null) {
            includeToolbar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change reported here ever triggers a rebind.
        return false;
    }

}
