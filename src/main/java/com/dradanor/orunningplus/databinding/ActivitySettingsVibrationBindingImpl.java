/*
 * Wires a layout's views into ActivitySettingsVibrationBinding and keeps an included toolbar
 * binding in step with it. The static tables put toolbar_common at slot 1 inside slot 0 and
 * id-bearing views at slots 2 to 10. mDirtyFlags, under a lock on this object, tracks pending
 * work, and invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings also reach
 * toolbar.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dradanor.orunningplus.ViewIds;
import com.dradanor.orunningplus.LayoutIds;
import com.dradanor.orunningplus.view.them.ThemeTextView;

public class ActivitySettingsVibrationBindingImpl extends ActivitySettingsVibrationBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 11 slots span indices 0 to 10: the highest slot used below is 10, plus one.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_common"},
            new int[] {1},
            new int[] {LayoutIds.toolbar_common});
        // Slots 2 to 10 are listed here; together with slots 0 and 1 above, every slot is named.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.off_rl, 2);
        sViewsWithIds.put(ViewIds.tv_title_off, 3);
        sViewsWithIds.put(ViewIds.iv_select_1, 4);
        sViewsWithIds.put(ViewIds.weak_rl, 5);
        sViewsWithIds.put(ViewIds.tv_title_weak, 6);
        sViewsWithIds.put(ViewIds.iv_select_2, 7);
        sViewsWithIds.put(ViewIds.strong_rl, 8);
        sViewsWithIds.put(ViewIds.tv_title_strong, 9);
        sViewsWithIds.put(ViewIds.iv_select_3, 10);
    }

    /**
     * Every argument goes up in the order received. The three RelativeLayout parameters are not
     * adjacent (layout and layout1 come early, layout3 last), so a caller must match positions
     * exactly.
     */
    public ActivitySettingsVibrationBindingImpl(DataBindingComponent bindingComponent, View root, ToolbarCommonBinding toolbar,
            ImageView view1, ImageView view2, ImageView view3, RelativeLayout layout, RelativeLayout layout1,
            ThemeTextView view4, ThemeTextView view5, ThemeTextView view6, LinearLayout layout2, RelativeLayout layout3) {
        super(bindingComponent, root, toolbar, view1, view2, view3, layout, layout1, view4, view5, view6, layout2, layout3);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2L) replaces pending bits, so a pending 0x1L toolbar bit is dropped
                // and the toolbar is invalidated on the next line instead.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True when this binding's flags are nonzero or, failing that, when the toolbar reports
        // pending work.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is set on this binding first, then on the included toolbar.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        ToolbarCommonBinding changedToolbar = (ToolbarCommonBinding) object;
        // field id 0 stands for "all properties changed"
        if (fieldId == 0) {
            // Only local field 0 with fieldId 0 reaches here; OR-ing 0x1L onto a pending 0x2L
            // gives 0x3L.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Flags reset before the toolbar runs, so bits set meanwhile survive.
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
