/*
 * Wires a layout's views into ActivitySettingsLawBinding and keeps an included toolbar binding in
 * step with it. mDirtyFlags, guarded by a lock on this object, records pending work.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on
 * toolbar, so the toolbar rebinds whenever this layout does.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dradanor.orunningplus.ViewIds;
import com.dradanor.orunningplus.LayoutIds;
import com.dradanor.orunningplus.view.them.ThemeTextView;

public class ActivitySettingsLawBindingImpl extends ActivitySettingsLawBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 15 slots hold indices 0 to 14: the highest slot used below is 14, and 14 + 1 = 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The view in slot 0 includes toolbar_common, whose binding takes slot 4; slots 1 to 3
        // appear in neither table.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_common"},
            new int[] {4},
            new int[] {LayoutIds.toolbar_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.cv_settings_law, 5);
        sViewsWithIds.put(ViewIds.iv_ic_settings_privacy_policy, 6);
        sViewsWithIds.put(ViewIds.tv_name_ic_privacy_policy, 7);
        sViewsWithIds.put(ViewIds.iv_arrow_ic_settings_privacy_policy, 8);
        sViewsWithIds.put(ViewIds.iv_icon_ic_settings_special_system, 9);
        sViewsWithIds.put(ViewIds.tv_name_ic_settings_special_system, 10);
        sViewsWithIds.put(ViewIds.iv_arrow_ic_settings_special_system, 11);
        sViewsWithIds.put(ViewIds.iv_icon_ic_settings_stability, 12);
        sViewsWithIds.put(ViewIds.tv_name_ic_settings_stability, 13);
        sViewsWithIds.put(ViewIds.iv_arrow_ic_settings_stability, 14);
    }

    /**
     * Passes its arguments up in the same order; the base class alone decides which field each one
     * fills.
     */
    public ActivitySettingsLawBindingImpl(DataBindingComponent bindingComponent, View root, CardView view1,
            ToolbarCommonBinding toolbar, LinearLayout layout, RelativeLayout layout1, RelativeLayout layout2,
            RelativeLayout layout3, ThemeTextView view2, ThemeTextView view3, ThemeTextView view4) {
        super(bindingComponent, root, view1, toolbar, layout, layout1, layout2, layout3, view2, view3, view4);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2L) overwrites rather than joins pending bits, dropping any toolbar
                // bit 0x1L. The direct toolbar.invalidateAll call below makes up for that.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work if this binding's flags are nonzero or the toolbar still has
        // bindings to run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Accepts any variableId, stores nothing and sets no flag.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with fieldId 0 marks the toolbar bit and returns true, which requests
        // a rebind; every other combination returns false.
        if (localFieldId != 0) {
            return false;
        }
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
        // Clears all bits, then runs only the toolbar's pending bindings; no view of this layout
        // is set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
