/*
 * Tracks pending binding work for a layout that includes item_sleep_presleep and
 * item_sleep_presleep_state_waking. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each handle this object first and then call the same method on c and d. Reports
 * reach onFieldChange as local field 0 or 1, which sets bit 0x1 or 0x2 of mDirtyFlags under a
 * lock. invalidateAll sets 0x4 instead and requests a rebind. executeBindings zeroes the flags and
 * runs c and then d, setting nothing on its own views.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.dradanor.orunningplus.LayoutIds;
import com.dradanor.orunningplus.ViewIds;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import com.dradanor.orunningplus.view.them.ThemeTextView;

public class FragmentSleepDeatailMonthBindingImpl extends FragmentSleepDeatailMonthBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 29 slots, indices 0 to 28. Slot 1 parents the includes, slots 2 and 3 hold
        // item_sleep_presleep and item_sleep_presleep_state_waking in that order, and the views
        // with ids fill 4 to 28.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(1, 
            new String[] {"item_sleep_presleep", "item_sleep_presleep_state_waking"},
            new int[] {2, 3},
            new int[] {LayoutIds.item_sleep_presleep,
                LayoutIds.item_sleep_presleep_state_waking});
        // Each id takes the next slot index from 4 up to 28, so any new entry must keep its index
        // below the IncludedLayouts size of 29.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.dsv_month, 4);
        sViewsWithIds.put(ViewIds.iv_sleep, 5);
        sViewsWithIds.put(ViewIds.tv_sleep_month_avgs, 6);
        sViewsWithIds.put(ViewIds.tv_sleep_month_total, 7);
        sViewsWithIds.put(ViewIds.tv_sleep_details_goal, 8);
        sViewsWithIds.put(ViewIds.tv_str_goal, 9);
        sViewsWithIds.put(ViewIds.tv_sleep_details_hour, 10);
        sViewsWithIds.put(ViewIds.tv_sleep_hour, 11);
        sViewsWithIds.put(ViewIds.tv_sleep_details_min, 12);
        sViewsWithIds.put(ViewIds.tv_sleep_min, 13);
        sViewsWithIds.put(ViewIds.tv_avg, 14);
        sViewsWithIds.put(ViewIds.tv_sleep_presleep_state_bed_value, 15);
        sViewsWithIds.put(ViewIds.tv_time, 16);
        sViewsWithIds.put(ViewIds.tv_sleep_presleep_state_wake_value, 17);
        sViewsWithIds.put(ViewIds.bc_sleep_day_last_seven_month, 18);
        sViewsWithIds.put(ViewIds.iv_deep, 19);
        sViewsWithIds.put(ViewIds.tv_sleep_total_time_last_seven_month_deep, 20);
        sViewsWithIds.put(ViewIds.iv_light, 21);
        sViewsWithIds.put(ViewIds.tv_sleep_total_time_last_seven_month_light, 22);
        sViewsWithIds.put(ViewIds.iv_awake, 23);
        sViewsWithIds.put(ViewIds.tv_sleep_total_time_last_seven_month_wake, 24);
        sViewsWithIds.put(ViewIds.ll_sleep_month_state, 25);
        sViewsWithIds.put(ViewIds.tv_sleep_week_presleep_state, 26);
        sViewsWithIds.put(ViewIds.rl_sleep_presleep_state_month, 27);
        sViewsWithIds.put(ViewIds.line_2, 28);
    }

    /**
     * Hands twenty-three views and bindings, after the component and root, to the parent in its
     * order. Fifteen of them are consecutive ThemeTextView arguments, so a shifted argument still
     * compiles and puts text in the wrong view.
     */
    public FragmentSleepDeatailMonthBindingImpl(DataBindingComponent bindingComponent, View root, BarChart barChart,
            DateSelectView dateSelectView, ItemSleepPresleepBinding sleepPresleepBinding,
            ItemSleepPresleepStateWakingBinding sleepPresleepStateWakingBinding, LinearLayout monthStateLayout,
            LinearLayout rootLayout, LinearLayout presleepStateLayout, RecyclerView lastSevenMontRv,
            ThemeTextView avgText, ThemeTextView monthAvgsText, ThemeTextView monthTotalText, ThemeTextView goalText,
            ThemeTextView strGoalText, ThemeTextView detailsHourText, ThemeTextView hourText,
            ThemeTextView detailsMinText, ThemeTextView minText, ThemeTextView bedValueText, ThemeTextView timeText,
            ThemeTextView wakeValueText, ThemeTextView deepText, ThemeTextView lightText, ThemeTextView awakeText) {
        super(bindingComponent, root, barChart, dateSelectView, sleepPresleepBinding, sleepPresleepStateWakingBinding,
                monthStateLayout, rootLayout, presleepStateLayout, lastSevenMontRv, avgText, monthAvgsText,
                monthTotalText, goalText, strGoalText, detailsHourText, hourText, detailsMinText, minText, bedValueText,
                timeText, wakeValueText, deepText, lightText, awakeText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 sits outside the change bits 0x1 and 0x2 and replaces them; executeBindings
                // later clears every bit at once.
                mDirtyFlags = 4L;
        }
        c.invalidateAll();
        d.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks its own flags under the lock, then c, then d, returning true at the first that
        // reports work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (c.hasPendingBindings()) {
            return true;
        }
        if (d.hasPendingBindings()) {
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
        // Unlike the include order above, local field 0 is the waking binding with bit 0x1 and
        // local field 1 is the presleep binding with bit 0x2. Keep these pairs straight when
        // reading mDirtyFlags.
        switch (localFieldId) {
            case 0 :
                return onChangeSleepPresleepStateWakingBinding((com.dradanor.orunningplus.databinding.ItemSleepPresleepStateWakingBinding) object, fieldId);
            case 1 :
                return onChangeSleepPresleepBinding((com.dradanor.orunningplus.databinding.ItemSleepPresleepBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSleepPresleepBinding(com.dradanor.orunningplus.databinding.ItemSleepPresleepBinding SleepPresleepBinding, int fieldId) {
        // Only fieldId 0 counts: a presleep report with fieldId 0 turns 0x1 into 0x3 and returns
        // true. Any other fieldId returns false and leaves the flags alone.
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
        super.setLifecycleOwner(lifecycleOwner);
        c.setLifecycleOwner(lifecycleOwner);
        d.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing before the calls means a report arriving during them sets its bit again
            // rather than being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(c);
        executeBindingsOn(d);
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): sleepPresleepStateWakingBinding
        flag 1 (0x2L): sleepPresleepBinding
    flag mapping end*/
}
