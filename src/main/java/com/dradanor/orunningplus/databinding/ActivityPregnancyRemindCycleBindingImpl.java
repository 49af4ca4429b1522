/*
 * Runs the rebind cycle for a layout with no variables and one nested toolbar binding, held in
 * includeToolbar. invalidateAll sets this object's dirty mark, invalidates the nested binding and
 * requests a rebind. executeBindings clears the mark and runs the nested binding's pending work.
 * hasPendingBindings is true while either has work. Each override touches the nested binding only
 * when the field is non-null.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityPregnancyRemindCycleBindingImpl extends ActivityPregnancyRemindCycleBinding {

    /**
     * Zero means nothing is pending in this object. The nested binding keeps its own flag, which
     * hasPendingBindings also checks.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Resource ids map to slots 1 through 22, in the same alphabetical order as the
        // constructor's parameters. include_toolbar takes slot 5 like the views around it.
        viewIds.put(com.dradanor.orunningplus.R.id.first_checked, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.first_unchecked, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.fourth_checked, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.fourth_unchecked, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.root_layout, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.second_checked, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.second_unchecked, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.selected_day0, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.selected_day1, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.selected_day2, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.selected_day7, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.third_checked, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.third_unchecked, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_remind_first, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_remind_fourth, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_remind_second, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_remind_third, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.unselected_day0, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.unselected_day1, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.unselected_day2, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.unselected_day7, 22);
    }

    /**
     * Views and the nested binding go to the parent unchanged and in order. Nothing is checked for
     * null here, and the overrides below test includeToolbar before each use.
     */
    public ActivityPregnancyRemindCycleBindingImpl(DataBindingComponent component, View root, View firstChecked, View firstUnchecked, View fourthChecked, View fourthUnchecked, ToolbarCommonBinding includeToolbar, LinearLayout rootLayout, View secondChecked, View secondUnchecked, View selectedDay0, View selectedDay1, View selectedDay2, View selectedDay7, View thirdChecked, View thirdUnchecked, TextView tvRemindFirst, TextView tvRemindFourth, TextView tvRemindSecond, TextView tvRemindThird, View unselectedDay0, View unselectedDay1, View unselectedDay2, View unselectedDay7) {
        super(component, root, firstChecked, firstUnchecked, fourthChecked, fourthUnchecked, includeToolbar, rootLayout, secondChecked, secondUnchecked, selectedDay0, selectedDay1, selectedDay2, selectedDay7, thirdChecked, thirdUnchecked, tvRemindFirst, tvRemindFourth, tvRemindSecond, tvRemindThird, unselectedDay0, unselectedDay1, unselectedDay2, unselectedDay7);
    }

    @Override
    public final void executeBindings() {
        // Clearing under the lock keeps the write from interleaving with a concurrent
        // invalidateAll.
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The nested binding's work runs only after this object's flag is cleared.
        // executeBindingsOn is the ViewDataBinding helper that runs another binding's pending
        // bindings.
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
        // The nested check happens after the lock is released, so it reads the nested binding's
        // state without holding this monitor.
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
        // Invalidating the nested binding before requestRebind means the requested pass finds both
        // dirty.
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
        // The nested binding gets the same owner, so both follow one lifecycle.
        if (includeToolbar != null) {
            includeToolbar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False because the parent was given zero observed fields, so no field change is tracked.
        return false;
    }

}
