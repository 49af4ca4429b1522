/*
 * Registers the eleven view ids of a dialog layout against binding slots and keeps a dirty flag
 * whose only states set here are 0 and 0x1. invalidateAll sets the flag and asks for a rebind, and
 * executeBindings returns it to 0; hasPendingBindings reads it in between. No variable or field
 * feeds the views, so a rebind writes nothing to them.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class CommonDialogLayoutBindingImpl extends CommonDialogLayoutBinding  {

    /**
     * Slots run 1 to 11 in the order listed, so cb_show is slot 6 and positive is slot 11.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.ll_dialog_bgk, 1);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.title, 2);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.image, 3);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.message_description, 4);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.message, 5);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.cb_show, 6);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.et_text, 7);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.v_line, 8);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.negtive, 9);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.column_line, 10);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.positive, 11);
    }

    public CommonDialogLayoutBindingImpl(Object bindingComponent, View root, int localFieldCount) {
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
            // Read under the same monitor that guards the writes, so a reset made by
            // executeBindings on another thread is seen here.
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
