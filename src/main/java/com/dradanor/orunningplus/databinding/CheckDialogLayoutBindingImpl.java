/*
 * Maps the dialog's ten view ids to binding slots and tracks a one-bit dirty state that drives
 * rebinding. invalidateAll raises the bit and schedules a rebind, hasPendingBindings reports
 * whether it is set, and executeBindings resets it without touching any view, because no variable
 * or observed field feeds this layout.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class CheckDialogLayoutBindingImpl extends CheckDialogLayoutBinding  {

    /**
     * Filled once in the static block; each key is a view id and each value its slot, running 1
     * (ll_dialog_bgk) through 10 (positive) with no gaps.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.ll_dialog_bgk, 1);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.title, 2);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.title1, 3);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.iv_phone_battery, 4);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.title2, 5);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.iv_device_battery, 6);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.title3, 7);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.negtive, 8);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.column_line, 9);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.positive, 10);
    }

    public CheckDialogLayoutBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requested outside the lock; until the scheduled executeBindings runs, hasPendingBindings
        // returns true.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so a field change never marks this binding dirty.
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
