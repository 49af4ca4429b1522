/*
 * Concrete binding for the eleven mood views whose binding cycle only maintains a flag.
 * invalidateAll sets it to 1L and requests a rebind, executeBindings resets it to 0, and
 * hasPendingBindings reports it. No method writes to a view, and setVariable and onFieldChange
 * change no state. The views therefore show only what the layout or callers using the fields set
 * on them.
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
public class FragmentSleepDeatailDayRecyclerviewFragmentLoginBindingImpl extends FragmentSleepDeatailDayRecyclerviewFragmentLoginBinding {

    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots follow the constructor's argument order, which is alphabetical. iv_mood_fifth is
        // slot 1 and iv_mood_first is slot 2, so the ordinal in a name does not give its slot.
        // tv_mood_title, the one view without an image partner, takes the last slot, 11.
        viewIds.put(com.dradanor.orunningplus.R.id.iv_mood_fifth, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_mood_first, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_mood_fourth, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_mood_second, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_mood_third, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_mood_fifth, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_mood_first, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_mood_fourth, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_mood_second, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_mood_third, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_mood_title, 11);
    }

    public FragmentSleepDeatailDayRecyclerviewFragmentLoginBindingImpl(DataBindingComponent component, View root, ImageView ivMoodFifth, ImageView ivMoodFirst, ImageView ivMoodFourth, ImageView ivMoodSecond, ImageView ivMoodThird, TextView tvMoodFifth, TextView tvMoodFirst, TextView tvMoodFourth, TextView tvMoodSecond, TextView tvMoodThird, TextView tvMoodTitle) {
        super(component, root, ivMoodFifth, ivMoodFirst, ivMoodFourth, ivMoodSecond, ivMoodThird, tvMoodFifth, tvMoodFirst, tvMoodFourth, tvMoodSecond, tvMoodThird, tvMoodTitle);
    }

    /**
     * Clears the flag under the lock and writes to no view.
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

    /**
     * Setting 1L twice before a rebind has the same effect as setting it once. requestRebind is
     * called only after the flag is set, so the pass that follows sees the binding as pending.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ignores the id and the value, and reports true for every call.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so no field marks this binding dirty.
        return false;
    }

}
