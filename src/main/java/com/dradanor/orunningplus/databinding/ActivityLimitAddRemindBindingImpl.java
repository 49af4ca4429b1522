/*
 * Gives this binding a rebind cycle with no data and no nested bindings. invalidateAll sets
 * dirtyFlags to 1 and requests a rebind, executeBindings resets it to 0 without touching a view,
 * and hasPendingBindings reports whether it is nonzero. Views change only when screen code writes
 * to them through the inherited fields.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class ActivityLimitAddRemindBindingImpl extends ActivityLimitAddRemindBinding {

    /**
     * Starts at 0 by Java default, so a new binding reports no pending work until invalidateAll
     * sets 1; executeBindings writes 0 again.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Twelve slots in constructor order, from back at 1 to topbar at 12.
        viewIds.put(com.dradanor.orunningplus.R.id.back, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.click_mon, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.click_sun, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.confirm, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.hint1, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.hint2, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_remind, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.meal_rings, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.repeat_tv, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.text_click, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.title_text, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.topbar, 12);
    }

    public ActivityLimitAddRemindBindingImpl(DataBindingComponent component, View root, View back, ConstraintLayout clickMon, ConstraintLayout clickSun, TextView confirm, TextView hint1, TextView hint2, LinearLayout llRemind, TextView mealRings, TextView repeatTv, TextView textClick, TextView titleText, View topbar) {
        super(component, root, back, clickMon, clickSun, confirm, hint1, hint2, llRemind, mealRings, repeatTv, textClick, titleText, topbar);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock as invalidateAll and executeBindings, so it never sees a torn
        // long value.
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

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any id is accepted, nothing is kept, and true is returned.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // No nested binding exists, so the owner only reaches ViewDataBinding.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
