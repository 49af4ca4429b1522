/*
 * Holds the fourteen-entry slot table and a dirty flag for a screen that combines a ScrollView,
 * text views and three MyWheelView instances. The views arrive already resolved through the
 * constructor and are kept by the superclass. Pending state moves from 0 to 0x1 on invalidateAll
 * and back to 0 in executeBindings, and hasPendingBindings reports which of the two it is; nothing
 * in this class writes to the wheels or text views.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;

import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.orunningplus.view.them.ToolbarTextView;
import com.dradanor.orunningplus.view.wheelView.view.MyWheelView;

public class FragmentAboutPhysiologicalCycleLastBindingImpl extends FragmentAboutPhysiologicalCycleLastBinding  {

    /**
     * Slots follow listing order, 1 for rl_cycle_last through 14 for
     * iv_menstrual_cycle_previous_last; the three wheels hold 11, 12 and 13.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.rl_cycle_last, 1);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.iv_menstrual_cycle_last_back, 2);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.toolbar_last_title, 3);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.view_line, 4);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.sv_cycle, 5);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.iv_women_regard_last, 6);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.rl_physiological_menstrual_title, 7);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.tv_menstrual_cycle_last, 8);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.tv_menstrual_cycle_prompt_last, 9);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.rl_wv_two, 10);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.wv_one, 11);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.wv_two, 12);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.wv_three, 13);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.iv_menstrual_cycle_previous_last, 14);
    }

    public FragmentAboutPhysiologicalCycleLastBindingImpl(DataBindingComponent bindingComponent, View root, ImageView view1,
            ImageView view2, RelativeLayout layout, RelativeLayout layout1, ScrollView view3, ToolbarTextView view4,
            ThemeTextView view5, ThemeTextView view6, MyWheelView view7, MyWheelView view8, MyWheelView view9) {
        // Eleven views follow bindingComponent and root, in received order: two ImageViews, two
        // RelativeLayouts, the ScrollView, the ToolbarTextView, two ThemeTextViews and the three
        // wheels.
        super(bindingComponent, root, view1, view2, layout, layout1, view3, view4, view5, view6, view7, view8, view9);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after leaving the synchronized block, so this monitor is not held while the
        // rebind is scheduled.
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
        // Returns false whatever the arguments, so the field-change path never dirties this
        // binding.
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
