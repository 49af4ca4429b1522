/*
 * Supplies the slot tables for a layout that includes toolbar_common at slot 1 and lists
 * id-bearing views at slots 2 to 10. Rebind state is tracked in mDirtyFlags under a lock on this
 * object. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings handle their
 * own state and then pass the same call on to a. onFieldChange sets bit 0x1L when local field 0
 * reports that all properties changed.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.dradanor.orunningplus.ViewIds;
import com.dradanor.orunningplus.LayoutIds;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.suke.widget.SwitchButton;

/**
 * A screen with no variables, whose only nested binding is the included a.
 */
public class ActivitySettingsQuickReplyBindingImpl extends ActivitySettingsQuickReplyBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 11 slots cover indices 0 to 10: the highest slot used is 10, and 10 + 1 = 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_common"},
            new int[] {1},
            new int[] {LayoutIds.toolbar_common});
        // With slot 0 holding the include and slot 1 the included binding, every slot from 0 to 10
        // is named in one of the two tables.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.quick_reply_rl, 2);
        sViewsWithIds.put(ViewIds.tv_title_quick_reply, 3);
        sViewsWithIds.put(ViewIds.sb_quick_reply, 4);
        sViewsWithIds.put(ViewIds.ll_quick_reply, 5);
        sViewsWithIds.put(ViewIds.ring_rl, 6);
        sViewsWithIds.put(ViewIds.tv_title_quick_reply_add, 7);
        sViewsWithIds.put(ViewIds.tv_title__quick_reply_add2, 8);
        sViewsWithIds.put(ViewIds.iv_settings_quick_reply_add, 9);
        sViewsWithIds.put(ViewIds.rv_settings_quick_reply, 10);
    }

    public ActivitySettingsQuickReplyBindingImpl(DataBindingComponent bindingComponent, View root,
            ToolbarCommonBinding toolbar, ImageView view1, LinearLayout layout, LinearLayout layout1,
            RecyclerView view2, SwitchButton button, ThemeTextView view3, ThemeTextView view4, ThemeTextView view5) {
        super(bindingComponent, root, toolbar, view1, layout, layout1, view2, button, view3, view4, view5);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2L, flag 1 in the mapping, replaces whatever bits were pending, so a pending
                // 0x1L is not kept.
                mDirtyFlags = 0x2L;
        }
        a.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own flags are checked first; a is asked only when mDirtyFlags is zero, and outside the
        // lock.
        synchronized(this) {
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
        // Returns true for any id without storing anything.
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
        if (localFieldId != 0) {
            return false;
        }
        // The cast requires the object reported for local field 0 to be a ToolbarCommonBinding;
        // any other type throws ClassCastException before fieldId is examined.
        ToolbarCommonBinding changedToolbar = (ToolbarCommonBinding) object;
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
            // Clearing first lets a change reported while a executes set fresh bits that survive.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(a);
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
