/*
 * Concrete binding for ActivitySettingsDisplayBinding, a layout with one included toolbar and no
 * variables. The constructor receives every view already resolved, including the toolbar binding,
 * and forwards them to the base class in the same order. The static tables describe a 20-slot
 * layout. mDirtyFlags, guarded by this object's lock, tracks the pending work that invalidateAll,
 * onFieldChange and executeBindings set and clear, and each of these steps also acts on
 * toolbarCommon.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.dradanor.orunningplus.LayoutIds;
import com.dradanor.orunningplus.ViewIds;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.suke.widget.SwitchButton;

public class ActivitySettingsDisplayBindingImpl extends ActivitySettingsDisplayBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The toolbar include sits at slot 3, between ID-mapped slots 1 and 2 and the ID-mapped
        // slots 4 to 19. 20 is one more than the highest slot.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0,
                new String[]{"toolbar_common"},
                new int[]{3},
                new int[]{LayoutIds.toolbar_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.line3, 1);
        sViewsWithIds.put(ViewIds.line4, 2);
        sViewsWithIds.put(ViewIds.tv_title_brightness, 4);
        sViewsWithIds.put(ViewIds.seekbar, 5);
        sViewsWithIds.put(ViewIds.always_on_display_rl, 6);
        sViewsWithIds.put(ViewIds.tv_title_always_on_display, 7);
        sViewsWithIds.put(ViewIds.sb_always_on_display, 8);
        sViewsWithIds.put(ViewIds.rl_remind_star, 9);
        sViewsWithIds.put(ViewIds.tv_time_setting_type2, 10);
        sViewsWithIds.put(ViewIds.tv_time_start, 11);
        sViewsWithIds.put(ViewIds.rl_reminder_set_end, 12);
        sViewsWithIds.put(ViewIds.tv_time_setting_type3, 13);
        sViewsWithIds.put(ViewIds.tv_time_end, 14);
        sViewsWithIds.put(ViewIds.wake_up_rl, 15);
        sViewsWithIds.put(ViewIds.tv_title_wake_up, 16);
        sViewsWithIds.put(ViewIds.sb_wake_up, 17);
        sViewsWithIds.put(ViewIds.tv_title_duration, 18);
        sViewsWithIds.put(ViewIds.rv_duration, 19);
    }

    /**
     * Starts at 0 because it has no initializer and the constructor does not call invalidateAll.
     * Bit 0x2 marks a full invalidation and bit 0x1 marks a toolbar change.
     */
    public long mDirtyFlags;

    public ActivitySettingsDisplayBindingImpl(DataBindingComponent bindingComponent, View root,
            ToolbarCommonBinding toolbarCommon, View firstView, View secondView, RelativeLayout firstRow,
            RelativeLayout secondRow, RecyclerView recyclerView, SwitchButton firstSwitch, SwitchButton secondSwitch,
            SeekBar seekBar, ThemeTextView firstText, ThemeTextView secondText, ThemeTextView thirdText,
            ThemeTextView fourthText, ThemeTextView fifthText, ThemeTextView sixthText, ThemeTextView seventhText,
            ThemeTextView eighthText, LinearLayout linearLayout) {
        // Passes the views straight through and does no lookup or tagging of them here.
        super(bindingComponent, root, toolbarCommon, firstView, secondView, firstRow, secondRow, recyclerView,
                firstSwitch, secondSwitch, seekBar, firstText, secondText, thirdText, fourthText, fifthText, sixthText,
                seventhText, eighthText, linearLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so a full rebind covers both bindings.
        toolbarCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There is pending work if either this binding's flags or the toolbar's are set.
        if (toolbarCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any id is accepted and the value is ignored, so the call always returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar follows the same lifecycle owner.
        toolbarCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarCommon((com.dradanor.orunningplus.databinding.ToolbarCommonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarCommon(com.dradanor.orunningplus.databinding.ToolbarCommonBinding binding, int fieldId) {
        // fieldId 0 signals that the toolbar binding as a whole changed. Setting 0x1 and returning
        // true lets the base schedule a rebind; for example, flags of 0 become 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Because the flags are cleared before the toolbar's pass, a change raised during that
            // pass is kept for the next one.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbarCommon);
    }
}
