/*
 * Concrete binding for the twelve views above. It forwards them to the parent and keeps a single
 * dirty flag, since it has no bound variables or observed fields. invalidateAll raises the flag
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * raised. setLifecycleOwner only defers to the parent.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentPhysiologyMenstrualLongBindingImpl extends FragmentPhysiologyMenstrualLongBinding {

    /**
     * 1 while a rebind is pending and 0 otherwise, starting at 0; all reads and writes happen
     * under this object's monitor.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 12 follow the constructor's view parameter order, from
        // iv_menstrual_cycle_long_back to view_title_bar. Slots 5, 6, 7, 10, 11 and 12 use the
        // same ids, at the same numbers, as the menstrual-days table. An unlisted id reads as 0,
        // the root's slot.
        viewIds.put(com.dradanor.orunningplus.R.id.iv_menstrual_cycle_long_back, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_menstrual_cycle_previous_long, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_menstrual_long, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_menstrual_long_open, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_description, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_headline, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_hint, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_menstrual_cycle_Know_long, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_menstrual_long_value, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_title, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.view_background, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.view_title_bar, 12);
    }

    /**
     * Passes the root and the twelve views to the parent unchanged and in declared order; nothing
     * here looks views up or checks for null.
     */
    public FragmentPhysiologyMenstrualLongBindingImpl(DataBindingComponent component, View root, ImageView ivMenstrualCycleLongBack, ImageView ivMenstrualCyclePreviousLong, ImageView ivMenstrualLong, ImageView ivMenstrualLongOpen, TextView tvDescription, TextView tvHeadline, TextView tvHint, TextView tvMenstrualCycleKnowLong, TextView tvMenstrualLongValue, TextView tvTitle, View viewBackground, View viewTitleBar) {
        super(component, root, ivMenstrualCycleLongBack, ivMenstrualCyclePreviousLong, ivMenstrualLong, ivMenstrualLongOpen, tvDescription, tvHeadline, tvHint, tvMenstrualCycleKnowLong, tvMenstrualLongValue, tvTitle, viewBackground, viewTitleBar);
    }

    /**
     * With no expressions to evaluate, binding only clears the pending flag, under the same lock
     * invalidateAll takes.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Reports true from an invalidateAll until the next executeBindings, and false before any
     * invalidation.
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
     * The flag is set first and requestRebind is called after the lock is released, so the
     * scheduled executeBindings finds pending work without this monitor being held during
     * scheduling.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true for any variable id, yet keeps nothing and leaves the dirty flag alone, so no
     * rebind follows from it.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Delegates entirely to the parent; final, so subclasses cannot alter how the owner is set.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns false for every field change, so no notification ever marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
