/*
 * Binds the shield screen layout, whose view array has four slots: the toolbar_common include in
 * slot 1, tv_message in slot 2 and btn_ok in slot 3. The only local state is a set of dirty bits,
 * with 0x1 for a toolbar change arriving through onFieldChange as local field 0 and 0x2 for
 * invalidateAll. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * also act on b, and execution clears the local bits before running b's pending bindings.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dradanor.orunningplus.LayoutIds;
import com.dradanor.orunningplus.ViewIds;
import com.dradanor.orunningplus.view.them.ThemeTextView;

public class ActivityShieldBindingImpl extends ActivityShieldBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Four slots, indices 0 to 3. The include declared under slot 0 goes to slot 1, and the
        // id-mapped views fill slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
                , new String[] {"toolbar_common"}
                , new int[] {1}
                , new int[] {LayoutIds.toolbar_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tv_message, 2);
        sViewsWithIds.put(ViewIds.btn_ok, 3);
    }
    public long mDirtyFlags;

    /**
     * The argument order must match the superclass constructor, where okButton comes before
     * toolbarCommon. Reordering would still compile for same-typed views.
     */
    public ActivityShieldBindingImpl(DataBindingComponent bindingComponent, View root, Button okButton,
            ToolbarCommonBinding toolbarCommon, LinearLayout contentLayout, ThemeTextView messageView) {
        super(bindingComponent, root, okButton, toolbarCommon, contentLayout, messageView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x2, then invalidates b before scheduling the
                // rebind.
                mDirtyFlags = 0x2L;
        }
        b.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The local bits are checked under the lock; b is queried after the lock is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (b.hasPendingBindings()) {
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
        b.setLifecycleOwner(lifecycleOwner);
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
     * Only field id 0 sets bit 0x1 and returns true to request a rebind.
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
            // Clearing first means a change flagged while b executes is kept for the next pass.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(b);
    }
}
