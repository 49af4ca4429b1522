/*
 * Supplies the slot table and rebind bookkeeping for a screen of eight listed views. The
 * constructor hands the already-resolved views to the superclass, which holds them; this class
 * only tracks whether a rebind is pending through mDirtyFlags. invalidateAll marks it,
 * requestRebind schedules executeBindings, and that call resets the flag without updating any
 * view.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.orunningplus.view.them.ToolbarTextView;

public class FragmentAboutPhysiologicalCycleBindingImpl extends FragmentAboutPhysiologicalCycleBinding  {

    /**
     * Eight entries, slots 1 to 8 in listing order; rl_about_title is 1 and
     * iv_menstrual_cycle_previous is 8.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.rl_about_title, 1);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.iv_menstrual_cycle_back, 2);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.toolbar_title, 3);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.view_line, 4);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.iv_women_regard, 5);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.tv_menstrual_cycle, 6);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.tv_menstrual_cycle_prompt, 7);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.iv_menstrual_cycle_previous, 8);
    }

    public FragmentAboutPhysiologicalCycleBindingImpl(DataBindingComponent bindingComponent, View root, ImageView view1,
            ImageView view2, RelativeLayout layout, RelativeLayout layout1, ToolbarTextView view3, ThemeTextView view4,
            ThemeTextView view5) {
        // Arguments go to super in the exact order received, so this parameter list must stay
        // aligned with the superclass constructor's types and positions.
        super(bindingComponent, root, view1, view2, layout, layout1, view3, view4, view5);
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
        // With no observed fields, this never requests a rebind.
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
