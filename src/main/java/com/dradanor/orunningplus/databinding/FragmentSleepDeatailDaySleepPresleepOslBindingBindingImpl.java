/*
 * Concrete binding for the fifteen presleep views that tracks only whether a rebind is pending.
 * invalidateAll sets the flag to 1L and requests a rebind, executeBindings resets it to 0, and
 * hasPendingBindings reports it, with every flag access holding this object's monitor. No method
 * writes to a view, takes a variable or reacts to a field change, so the rebind cycle leaves all
 * fifteen views as they are.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentSleepDeatailDaySleepPresleepOslBindingBindingImpl extends FragmentSleepDeatailDaySleepPresleepOslBindingBinding {

    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots run 1 to 15 in the constructor's argument order. The bottom row takes 1 to 4, the
        // middle row 5 to 9, presleep_title_text 10, and the top row 11 to 15. The bottom row has
        // one slot fewer than the other rows because it has no hint text.
        viewIds.put(com.dradanor.orunningplus.R.id.bottom_detail_view, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.bottom_title_text, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.bottom_unit_text, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.bottom_value_text, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.middle_detail_view, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.middle_hint_text, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.middle_title_text, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.middle_unit_text, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.middle_value_text, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.presleep_title_text, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.top_detail_view, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.top_hint_text, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.top_title_text, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.top_unit_text, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.top_value_text, 15);
    }

    public FragmentSleepDeatailDaySleepPresleepOslBindingBindingImpl(DataBindingComponent component, View root, View bottomDetailView, TextView bottomTitleText, TextView bottomUnitText, TextView bottomValueText, View middleDetailView, TextView middleHintText, TextView middleTitleText, TextView middleUnitText, TextView middleValueText, TextView presleepTitleText, View topDetailView, TextView topHintText, TextView topTitleText, TextView topUnitText, TextView topValueText) {
        super(component, root, bottomDetailView, bottomTitleText, bottomUnitText, bottomValueText, middleDetailView, middleHintText, middleTitleText, middleUnitText, middleValueText, presleepTitleText, topDetailView, topHintText, topTitleText, topUnitText, topValueText);
    }

    /**
     * Resets the flag under the lock and touches none of the fifteen views.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Returns true only while the flag is nonzero, for example 1L after invalidateAll and 0 again
     * after executeBindings. This binding has no nested bindings to ask.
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
     * The flag is set before requestRebind, so any check made after the request already sees the
     * binding as pending.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Ignores the id and the value, and returns true for every call.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns false for every change, so no field can mark this binding dirty or trigger a rebind
     * through this method.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
