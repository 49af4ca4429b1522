/*
 * Binds the special-permission layout, whose view array has three slots: the toolbar_common
 * include in slot 1 and tv_special in slot 2. It keeps local dirty bits, 0x1 when local field 0
 * reports a change and 0x2 after invalidateAll. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on a. executeBindings resets the bits before
 * running a's pending bindings.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dradanor.orunningplus.LayoutIds;
import com.dradanor.orunningplus.ViewIds;
import com.dradanor.orunningplus.view.them.ThemeTextView;

public class ActivitySpecialPermissionBindingImpl extends ActivitySpecialPermissionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Three slots, 0 to 2: the include takes slot 1 and tv_special takes slot 2. A new
        // id-mapped view needs this count raised to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
                , new String[] {"toolbar_common"}
                , new int[] {1}
                , new int[] {LayoutIds.toolbar_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tv_special, 2);
    }
    public long mDirtyFlags;

    /**
     * The argument order must match the superclass constructor exactly.
     */
    public ActivitySpecialPermissionBindingImpl(DataBindingComponent bindingComponent, View root,
            ToolbarCommonBinding toolbarCommon, LinearLayout contentLayout, ThemeTextView specialView) {
        super(bindingComponent, root, toolbarCommon, contentLayout, specialView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than adds bits, leaving only 0x2, then invalidates a before
                // scheduling the rebind.
                mDirtyFlags = 0x2L;
        }
        a.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The lock is held only for the local check, not while a is queried.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (a.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        a.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarCommon((com.dradanor.orunningplus.databinding.ToolbarCommonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks bit 0x1 and returns true; any other id returns false with the bits
     * unchanged.
     */
    private boolean onChangeToolbarCommon(com.dradanor.orunningplus.databinding.ToolbarCommonBinding ToolbarCommon, int fieldId) {
        // field id 0 stands for "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting before a executes keeps any change flagged during that run for the next
            // pass.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(a);
    }
}
