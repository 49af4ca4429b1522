/*
 * Binds a dialog of eight listed views, including a seekbar and two buttons, with a dirty flag
 * that invalidateAll sets to 0x1, hasPendingBindings tests for nonzero, and executeBindings
 * clears.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class DialogWeightSeekbarBindingImpl extends DialogWeightSeekbarBinding  {

    /**
     * Slot numbers follow listing order from 1 (ll_dialog) to 8 (positive); seekbar sits at 5.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.ll_dialog, 1);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.tv_dialog, 2);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.tvstate, 3);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.tvkg, 4);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.seekbar, 5);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.negtive, 6);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.column_line, 7);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.positive, 8);
    }

    public DialogWeightSeekbarBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        // Passes bindingComponent, root and localFieldCount through unchanged; this class reads
        // none of them itself.
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
        // Returns false for every localFieldId and fieldId, so no outside change ever sets
        // mDirtyFlags here.
        return false;
    }
    @Override
    public final void executeBindings() {
        // Clearing the flag is all a rebind does here; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
