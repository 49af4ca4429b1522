/*
 * Wires a layout's views into ActivitySettingsHealthBinding and keeps an included toolbar binding
 * in step with it. The static tables place a toolbar_common include at slot 5 inside slot 0, and
 * map id-bearing views to slots 6 to 42. The constructor passes the resolved views up unchanged.
 * Pending work sits in mDirtyFlags under a lock on this object, and invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also consult or call toolbar.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dradanor.orunningplus.ViewIds;
import com.dradanor.orunningplus.LayoutIds;
import com.dradanor.orunningplus.view.them.ThemeTextView;

public class ActivitySettingsHealthBindingImpl extends ActivitySettingsHealthBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 43 slots cover indices 0 to 42: the highest slot used below is 42, and 42 + 1 = 43,
        // so a higher slot needs a larger size here too.
        sIncludes = new ViewDataBinding.IncludedLayouts(43);
        // The three arrays match by position, one entry per include, and the leading 0 is the slot
        // of the view that holds them.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_common"},
            new int[] {5},
            new int[] {LayoutIds.toolbar_common});
        // Slots 1 to 4 appear in neither table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.cv_settings_health, 6);
        sViewsWithIds.put(ViewIds.iv_ic_dailygoal, 7);
        sViewsWithIds.put(ViewIds.tv_name_ic_dailygoal, 8);
        sViewsWithIds.put(ViewIds.iv_arrow_ic_dailygoal, 9);
        sViewsWithIds.put(ViewIds.iv_icon_ic_settings_hr, 10);
        sViewsWithIds.put(ViewIds.tv_name_ic_settings_camera, 11);
        sViewsWithIds.put(ViewIds.iv_arrow_ic_settings_hr, 12);
        sViewsWithIds.put(ViewIds.ll_ic_stress, 13);
        sViewsWithIds.put(ViewIds.iv_icon_stress, 14);
        sViewsWithIds.put(ViewIds.tv_ic_stress, 15);
        sViewsWithIds.put(ViewIds.ll_ic_temp, 16);
        sViewsWithIds.put(ViewIds.iv_icon_temp, 17);
        sViewsWithIds.put(ViewIds.tv_ic_display10, 18);
        sViewsWithIds.put(ViewIds.ll_ic_bp, 19);
        sViewsWithIds.put(ViewIds.iv_icon_bp, 20);
        sViewsWithIds.put(ViewIds.tv_ic_display10_bp, 21);
        sViewsWithIds.put(ViewIds.ll_ic_bo, 22);
        sViewsWithIds.put(ViewIds.iv_icon_bo, 23);
        sViewsWithIds.put(ViewIds.tv_ic_display10_bo, 24);
        sViewsWithIds.put(ViewIds.ll_ic_blood_glucose, 25);
        sViewsWithIds.put(ViewIds.iv_icon_blood_glucose, 26);
        sViewsWithIds.put(ViewIds.tv_ic_blood_glucose, 27);
        sViewsWithIds.put(ViewIds.ll_health_melritec, 28);
        sViewsWithIds.put(ViewIds.iv_display13, 29);
        sViewsWithIds.put(ViewIds.tv_display13, 30);
        sViewsWithIds.put(ViewIds.iv_menstruation_novelarrow2, 31);
        sViewsWithIds.put(ViewIds.rl_settings_menstruation_novel, 32);
        sViewsWithIds.put(ViewIds.iv_icon_menstruation_novel, 33);
        sViewsWithIds.put(ViewIds.tv_menstruation_novel_name, 34);
        sViewsWithIds.put(ViewIds.iv_menstruation_novelarrow, 35);
        sViewsWithIds.put(ViewIds.iv_breast_detection_remainder, 36);
        sViewsWithIds.put(ViewIds.tv_breast_detection_remainder, 37);
        sViewsWithIds.put(ViewIds.iv_arrow_breast_detection_remainder, 38);
        sViewsWithIds.put(ViewIds.rl_ic_healthy_remainder, 39);
        sViewsWithIds.put(ViewIds.iv_icon_ic_healthy_remainder, 40);
        sViewsWithIds.put(ViewIds.tv_name_ic_healthy_remainder, 41);
        sViewsWithIds.put(ViewIds.iv_arrow_ic_healthy_remainder, 42);
    }

    /**
     * Arguments go to the base constructor in the order received. Because they are positional,
     * swapping two views of the same type at the call site still compiles but binds the wrong
     * fields.
     */
    public ActivitySettingsHealthBindingImpl(DataBindingComponent bindingComponent, View root, RelativeLayout layout,
            CardView view1, ToolbarCommonBinding toolbar, ImageView view2, RelativeLayout layout1,
            RelativeLayout layout2, RelativeLayout layout3, RelativeLayout layout4, RelativeLayout layout5,
            RelativeLayout layout6, LinearLayout layout7, RelativeLayout layout8, RelativeLayout layout9,
            RelativeLayout layout10, RelativeLayout layout11, RelativeLayout layout12, ThemeTextView view3,
            ThemeTextView view4, ThemeTextView view5, ThemeTextView view6, ThemeTextView view7, ThemeTextView view8,
            ThemeTextView view9, ThemeTextView view10, ThemeTextView view11, ThemeTextView view12, ThemeTextView view13) {
        super(bindingComponent, root, layout, view1, toolbar, view2, layout1, layout2, layout3, layout4, layout5, layout6,
                layout7, layout8, layout9, layout10, layout11, layout12, view3, view4, view5, view6, view7, view8,
                view9, view10, view11, view12, view13);
    }

    @Override
    public final void invalidateAll() {
        // Assigning 0x2L (flag 1) replaces any pending bits instead of adding to it, so a pending
        // toolbar bit 0x1L is dropped. The toolbar is invalidated directly on the next line
        // instead.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own flags are read under the lock, and the toolbar is asked only when they are zero.
        // Example: mDirtyFlags 0 with the toolbar still pending returns true.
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
        // Any variableId is accepted and nothing is stored, so no view changes and no flag is set.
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
        // Local field 0, the toolbar in the flag mapping, is the only observed one; other ids
        // cause no rebind.
        if (localFieldId != 0) {
            return false;
        }
        ToolbarCommonBinding changedToolbar = (ToolbarCommonBinding) object;
        // field id 0 stands for "all properties changed"
        if (fieldId == 0) {
            // Bit 0x1L is OR-ed onto pending bits, so after invalidateAll the flags read 0x2L |
            // 0x1L = 0x3L, and returning true asks for a rebind.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing before the toolbar runs means a change reported during that run sets fresh bits
        // and is not lost.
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
