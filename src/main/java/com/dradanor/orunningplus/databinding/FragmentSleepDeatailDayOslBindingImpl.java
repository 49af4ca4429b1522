/*
 * Tracks whether a binding needs to run again and forwards the actual work to two included
 * bindings, sleepPresleepOslBinding and sleepStateMoodBinding. Reports arriving through
 * onFieldChange set bits in mDirtyFlags under a lock on this object. invalidateAll sets a separate
 * bit, invalidates both children and requests a rebind. executeBindings zeroes the flags, sets
 * nothing on its own views, and asks each child to run its pending bindings. sIncludes and
 * sViewsWithIds describe the slots of the inflated layout.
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

import com.dradanor.orunningplus.LayoutIds;
import com.dradanor.orunningplus.ViewIds;
import com.dradanor.orunningplus.function.main.miraRio.linChart.HomeLinChartLayout;
import com.dradanor.orunningplus.view.SimpleRatingBar;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import com.dradanor.orunningplus.view.progress.LevelProgressRoundBar;
import com.dradanor.orunningplus.view.them.ThemeTextView;

public class FragmentSleepDeatailDayOslBindingImpl extends FragmentSleepDeatailDayOslBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized for 45 slots, indices 0 to 44. Slot 1 is the parent of the two includes, slots 2
        // and 3 receive the included layouts, and the views with ids take slots 4 to 44.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(45);
        // The three arrays are read by position: the first name, slot 2 and the first layout id
        // all belong to item_sleep_presleep_osl, and the second entries all belong to
        // item_select_sleep_state_mood.
        sIncludes.setIncludes(1, 
            new String[] {"item_sleep_presleep_osl", "item_select_sleep_state_mood"},
            new int[] {2, 3},
            new int[] {LayoutIds.item_sleep_presleep_osl,
                LayoutIds.item_select_sleep_state_mood});
        // Maps each view resource id to a slot index, running one per id from 4 to 44. The size
        // given to IncludedLayouts must stay above the highest index used here, currently 44
        // against 45.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.dsv_day, 4);
        sViewsWithIds.put(ViewIds.sv_sleep_day, 5);
        sViewsWithIds.put(ViewIds.tv_sleep_total_time_day_goal, 6);
        sViewsWithIds.put(ViewIds.ratingBar, 7);
        sViewsWithIds.put(ViewIds.tv_total_sleep_title, 8);
        sViewsWithIds.put(ViewIds.iv_bed_time, 9);
        sViewsWithIds.put(ViewIds.tv_bed_time, 10);
        sViewsWithIds.put(ViewIds.tv_sleep_total_day_title, 11);
        sViewsWithIds.put(ViewIds.tv_sleep_hour_value, 12);
        sViewsWithIds.put(ViewIds.tv_sleep_hour, 13);
        sViewsWithIds.put(ViewIds.tv_sleep_min_value, 14);
        sViewsWithIds.put(ViewIds.tv_sleep_min, 15);
        sViewsWithIds.put(ViewIds.iv_week_time, 16);
        sViewsWithIds.put(ViewIds.tv_week_time, 17);
        sViewsWithIds.put(ViewIds.line_1, 18);
        sViewsWithIds.put(ViewIds.tv_sleep_cycle, 19);
        sViewsWithIds.put(ViewIds.lc_specific_sleep, 20);
        sViewsWithIds.put(ViewIds.tv_sleep_cycle_bed_time, 21);
        sViewsWithIds.put(ViewIds.iv_sleep, 22);
        sViewsWithIds.put(ViewIds.tv_sleep_cycle_week_time, 23);
        sViewsWithIds.put(ViewIds.iv_wake_up, 24);
        sViewsWithIds.put(ViewIds.line_2, 25);
        sViewsWithIds.put(ViewIds.ll_br, 26);
        sViewsWithIds.put(ViewIds.tv_level, 27);
        sViewsWithIds.put(ViewIds.iv_faq_br, 28);
        sViewsWithIds.put(ViewIds.iv_br_details, 29);
        sViewsWithIds.put(ViewIds.tv_breath_end, 30);
        sViewsWithIds.put(ViewIds.tv_breath_4, 31);
        sViewsWithIds.put(ViewIds.tv_breath_level, 32);
        sViewsWithIds.put(ViewIds.lpb_breath_bar, 33);
        sViewsWithIds.put(ViewIds.tv_breath_result, 34);
        sViewsWithIds.put(ViewIds.line_3, 35);
        sViewsWithIds.put(ViewIds.ll_sleep_day_last_seven_day_naps, 36);
        sViewsWithIds.put(ViewIds.tv_sleep_day_last_seven_day_naps, 37);
        sViewsWithIds.put(ViewIds.rv_sleep_day_last_seven_day_naps, 38);
        sViewsWithIds.put(ViewIds.tv_sleep_day_last_seven_day, 39);
        sViewsWithIds.put(ViewIds.rv_sleep_last_seven_day, 40);
        sViewsWithIds.put(ViewIds.line_4, 41);
        sViewsWithIds.put(ViewIds.tv_sleep_day_last_seven_day_presleep_state, 42);
        sViewsWithIds.put(ViewIds.rv_sleep_day_last_seven_day, 43);
        sViewsWithIds.put(ViewIds.line_5, 44);
    }

    /**
     * Passes every argument unchanged and in the same order to the abstract parent. mDirtyFlags
     * starts at 0 by field default, so until a report or invalidateAll arrives, only the children
     * can make hasPendingBindings true.
     */
    public FragmentSleepDeatailDayOslBindingImpl(DataBindingComponent bindingComponent, View root, DateSelectView dateSelectView,
            ItemSelectSleepStateMoodBinding sleepStateMoodBinding, ItemSleepPresleepOslBinding sleepPresleepOslBinding,
            ImageView bedTimeIcon, ImageView weekTimeIcon, ImageView sleepIcon, ImageView wakeUpIcon, ImageView faqBrIcon,
            HomeLinChartLayout specificSleepChart, LinearLayout breathLayout, LinearLayout napsLayout,
            LinearLayout lastSevenDayLayout, LevelProgressRoundBar breathProgressBar, SimpleRatingBar ratingBar,
            RecyclerView napsRecyclerView, RecyclerView lastSevenDayRecyclerView, RecyclerView lastSevenDayNapsRecyclerView,
            ThemeTextView levelText, ThemeTextView breathEndText, ThemeTextView breath4Text, ThemeTextView breathLevelText,
            ThemeTextView breathResultText, ThemeTextView sleepCycleText, ThemeTextView sleepCycleBedTimeText,
            ThemeTextView sleepCycleWeekTimeText, ThemeTextView totalSleepTitleText, ThemeTextView dayTotalTitleText,
            ThemeTextView hourValueText, ThemeTextView hourText, ThemeTextView minValueText, ThemeTextView minText,
            ThemeTextView weekTimeText, ThemeTextView lastSevenDayTitleText, ThemeTextView presleepStateText,
            ThemeTextView wakeUpText, ThemeTextView napsTitleText, ThemeTextView napsValueText) {
        super(bindingComponent, root, dateSelectView, sleepStateMoodBinding, sleepPresleepOslBinding, bedTimeIcon,
                weekTimeIcon, sleepIcon, wakeUpIcon, faqBrIcon, specificSleepChart, breathLayout, napsLayout,
                lastSevenDayLayout, breathProgressBar, ratingBar, napsRecyclerView, lastSevenDayRecyclerView,
                lastSevenDayNapsRecyclerView, levelText, breathEndText, breath4Text, breathLevelText, breathResultText,
                sleepCycleText, sleepCycleBedTimeText, sleepCycleWeekTimeText, totalSleepTitleText, dayTotalTitleText,
                hourValueText, hourText, minValueText, minText, weekTimeText, lastSevenDayTitleText, presleepStateText,
                wakeUpText, napsTitleText, napsValueText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies outside the two child bits in the flag mapping, so it records a
                // full invalidation. Overwriting any 0x1 or 0x2 already set changes no later work,
                // because executeBindings runs both children whatever the bits are.
                mDirtyFlags = 4L;
        }
        // Both children are marked before requestRebind schedules the next pass,
        // sleepPresleepOslBinding first.
        sleepPresleepOslBinding.invalidateAll();
        sleepStateMoodBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The flags are read under the same lock that writes them. The child checks run outside
        // the lock and stop at the first one reporting work: with flags 0 and a pending
        // sleepPresleepOslBinding, the result is true without sleepStateMoodBinding being asked.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sleepPresleepOslBinding.hasPendingBindings()) {
            return true;
        }
        if (sleepStateMoodBinding.hasPendingBindings()) {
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
        // Local field 0 is sleepPresleepOslBinding and 1 is sleepStateMoodBinding, the two fields
        // counted by the 2 given to the parent constructor; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSleepPresleepOslBinding((com.dradanor.orunningplus.databinding.ItemSleepPresleepOslBinding) object, fieldId);
            case 1 :
                return onChangeSleepStateMoodBinding((com.dradanor.orunningplus.databinding.ItemSelectSleepStateMoodBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSleepPresleepOslBinding(com.dradanor.orunningplus.databinding.ItemSleepPresleepOslBinding SleepPresleepOslBinding, int fieldId) {
        // Only fieldId 0 sets a bit. For example, onFieldChange(0, binding, 0) turns flags 0x0
        // into 0x1 and returns true, while any other fieldId leaves the flags unchanged and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepStateMoodBinding(com.dradanor.orunningplus.databinding.ItemSelectSleepStateMoodBinding SleepStateMoodBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Mirrors the presleep handler with bit 0x2, so both child reports can be
                    // pending together as 0x3.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is set on this binding first and then on both included bindings, so afterwards
        // all three use the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        sleepPresleepOslBinding.setLifecycleOwner(lifecycleOwner);
        sleepStateMoodBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The flags are zeroed before the children run, so a report arriving while they
            // execute sets its bit again and stays pending instead of being erased afterwards.
            mDirtyFlags = 0;
        }
        // Same child order as in invalidateAll and hasPendingBindings.
        executeBindingsOn(sleepPresleepOslBinding);
        executeBindingsOn(sleepStateMoodBinding);
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): sleepPresleepOslBinding
        flag 1 (0x2L): sleepStateMoodBinding
    flag mapping end*/
}
