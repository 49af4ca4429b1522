/*
 * Concrete mood binding whose binding cycle only toggles a flag. invalidateAll sets it to 1L and
 * requests a rebind, executeBindings resets it to 0 without touching any of the five views, and
 * hasPendingBindings reports whether it is nonzero. Every flag access is inside
 * synchronized(this).
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.ImageView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentSleepDeatailDayLayoutMoodBindingImpl extends FragmentSleepDeatailDayLayoutMoodBinding {

    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots follow the constructor's view order, from iv_mood0 in slot 1 through iv_mood4 in
        // slot 5, so each slot is one above the digit in its id.
        viewIds.put(com.dradanor.orunningplus.R.id.iv_mood0, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_mood1, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_mood2, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_mood3, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_mood4, 5);
    }

    public FragmentSleepDeatailDayLayoutMoodBindingImpl(DataBindingComponent component, View root, ImageView ivMood0, ImageView ivMood1, ImageView ivMood2, ImageView ivMood3, ImageView ivMood4) {
        super(component, root, ivMood0, ivMood1, ivMood2, ivMood3, ivMood4);
    }

    /**
     * Resets the flag and writes nothing to the five mood views, so a rebind leaves their images
     * as they already were.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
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
        requestRebind();
    }

    /**
     * Ignores both arguments and returns true for any id and any value.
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
     * Returns false, so no field change marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
