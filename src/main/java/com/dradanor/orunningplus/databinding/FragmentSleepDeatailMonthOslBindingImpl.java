/*
 * Tracks pending binding work for a layout that includes item_sleep_presleep_osl and
 * item_sleep_presleep_state_waking, and forwards the actual binding work to those two included
 * bindings. onFieldChange turns a report from either child into bit 0x1 or 0x2 of mDirtyFlags.
 * invalidateAll sets 0x4 and requests a rebind. executeBindings zeroes the flags before running
 * sleepPresleepOSLBinding and then sleepPresleepStateWakingBinding.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.dradanor.orunningplus.LayoutIds;
import com.dradanor.orunningplus.ViewIds;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import com.dradanor.orunningplus.view.them.ThemeTextView;

public class FragmentSleepDeatailMonthOslBindingImpl extends FragmentSleepDeatailMonthOslBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 15 slots, indices 0 to 14: the includes sit in slots 2 and 3 under slot 1, and the
        // eleven views with ids take 4 to 14.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"item_sleep_presleep_osl", "item_sleep_presleep_state_waking"},
            new int[] {2, 3},
            new int[] {LayoutIds.item_sleep_presleep_osl,
                LayoutIds.item_sleep_presleep_state_waking});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.dsv_month, 4);
        sViewsWithIds.put(ViewIds.tv_choose_sleep, 5);
        sViewsWithIds.put(ViewIds.tv_choose_time, 6);
        sViewsWithIds.put(ViewIds.rl_hr_details_title, 7);
        sViewsWithIds.put(ViewIds.rl_hr_details_title2, 8);
        sViewsWithIds.put(ViewIds.bc_sleep_day_last_seven_month, 9);
        sViewsWithIds.put(ViewIds.line_1, 10);
        sViewsWithIds.put(ViewIds.ll_sleep_month_state, 11);
        sViewsWithIds.put(ViewIds.tv_sleep_week_presleep_state, 12);
        sViewsWithIds.put(ViewIds.rl_sleep_presleep_state_month, 13);
        sViewsWithIds.put(ViewIds.line_2, 14);
    }

    /**
     * Unlike FragmentSleepDeatailMonthBindingImpl, presleepStateLayout here is a RelativeLayout
     * and only three ThemeTextView arguments follow. All arguments go to the parent unchanged and
     * in order.
     */
    public FragmentSleepDeatailMonthOslBindingImpl(DataBindingComponent bindingComponent, View root, BarChart barChart,
            DateSelectView dateSelectView, ItemSleepPresleepOslBinding sleepPresleepOSLBinding,
            ItemSleepPresleepStateWakingBinding sleepPresleepStateWakingBinding, LinearLayout monthStateLayout,
            LinearLayout rootLayout, RelativeLayout presleepStateLayout, RecyclerView lastSevenMontRv,
            ThemeTextView chooseSleepText, ThemeTextView chooseTimeText, ThemeTextView presleepStateText) {
        super(bindingComponent, root, barChart, dateSelectView, sleepPresleepOSLBinding, sleepPresleepStateWakingBinding,
                monthStateLayout, rootLayout, presleepStateLayout, lastSevenMontRv, chooseSleepText, chooseTimeText,
                presleepStateText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The 0x4 bit is separate from both child bits, so hasPendingBindings stays true
                // until executeBindings zeroes the field.
                mDirtyFlags = 4L;
        }
        sleepPresleepOSLBinding.invalidateAll();
        sleepPresleepStateWakingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true at the first source of work found: own flags, then sleepPresleepOSLBinding,
        // then sleepPresleepStateWakingBinding.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sleepPresleepOSLBinding.hasPendingBindings()) {
            return true;
        }
        if (sleepPresleepStateWakingBinding.hasPendingBindings()) {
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the waking binding with bit 0x1, and local field 1 is the presleep
        // binding with bit 0x2. This is the reverse of the order in which the includes are listed
        // and executed.
        switch (localFieldId) {
            case 0 :
                return onChangeSleepPresleepStateWakingBinding((com.dradanor.orunningplus.databinding.ItemSleepPresleepStateWakingBinding) object, fieldId);
            case 1 :
                return onChangeSleepPresleepOSLBinding((com.dradanor.orunningplus.databinding.ItemSleepPresleepOslBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSleepPresleepOSLBinding(com.dradanor.orunningplus.databinding.ItemSleepPresleepOslBinding SleepPresleepOSLBinding, int fieldId) {
        // A fieldId of 0 turns, for example, flags 0x1 into 0x3 and returns true; any other
        // fieldId changes nothing and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepPresleepStateWakingBinding(com.dradanor.orunningplus.databinding.ItemSleepPresleepStateWakingBinding SleepPresleepStateWakingBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is set on this binding before both children, so after the call all three use
        // the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        sleepPresleepOSLBinding.setLifecycleOwner(lifecycleOwner);
        sleepPresleepStateWakingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Zeroed before the children run, so a report arriving mid-execution sets its bit anew
            // and keeps the binding pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(sleepPresleepOSLBinding);
        executeBindingsOn(sleepPresleepStateWakingBinding);
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): sleepPresleepStateWakingBinding
        flag 1 (0x2L): sleepPresleepOSLBinding
    flag mapping end*/
}
