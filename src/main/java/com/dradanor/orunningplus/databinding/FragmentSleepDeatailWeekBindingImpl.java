/*
 * Binds a weekly sleep-detail screen whose own views carry no binding expressions, so its runtime
 * work is forwarding invalidation, lifecycle and pending-binding calls to d and c. Static tables
 * reserve binding slots for the layout's views and declare two included layouts. Change reports
 * from the two included binding types set a bit each in mDirtyFlags. invalidateAll sets a separate
 * rebind-all bit, and executeBindings clears the flags and then runs d's and c's pending bindings.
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

public class FragmentSleepDeatailWeekBindingImpl extends FragmentSleepDeatailWeekBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 29 slots because index 0 is the root and the highest index put below is 28, for the view
        // id line_2; the count must stay above every index used in either table.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // The view at index 1 contains both includes, which take slots 2 and 3. The name, slot and
        // layout-id arrays pair up by position, so reordering only one of them pairs a name with
        // the wrong layout.
        sIncludes.setIncludes(1, 
            new String[] {"item_sleep_presleep", "item_select_sleep_state_mood_week"},
            new int[] {2, 3},
            new int[] {LayoutIds.item_sleep_presleep,
                LayoutIds.item_select_sleep_state_mood_week});
        sViewsWithIds = new SparseIntArray();
        // Indices 4 to 28 come after the include slots and each appears once, so no view shares a
        // slot with another view or with an include.
        sViewsWithIds.put(ViewIds.dsv_week, 4);
        sViewsWithIds.put(ViewIds.iv_sleep, 5);
        sViewsWithIds.put(ViewIds.tv_sleep_avg, 6);
        sViewsWithIds.put(ViewIds.tv_sleep_week_total, 7);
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
        sViewsWithIds.put(ViewIds.bc_sleep_day_last_seven_week, 18);
        sViewsWithIds.put(ViewIds.iv_deep, 19);
        sViewsWithIds.put(ViewIds.tv_sleep_total_time_last_seven_week_deep, 20);
        sViewsWithIds.put(ViewIds.iv_light, 21);
        sViewsWithIds.put(ViewIds.tv_sleep_total_time_last_seven_week_light, 22);
        sViewsWithIds.put(ViewIds.iv_awake, 23);
        sViewsWithIds.put(ViewIds.tv_sleep_total_time_last_seven_week_wake, 24);
        sViewsWithIds.put(ViewIds.ll_sleep_week_state, 25);
        sViewsWithIds.put(ViewIds.tv_sleep_week_presleep_state, 26);
        sViewsWithIds.put(ViewIds.recyclerViewChart, 27);
        sViewsWithIds.put(ViewIds.line_2, 28);
    }

    /**
     * Every view is forwarded unchanged and in the same order. Fifteen parameters share the
     * ThemeTextView type and three share LinearLayout, so swapping two still compiles but puts a
     * view in the wrong superclass field.
     */
    public FragmentSleepDeatailWeekBindingImpl(DataBindingComponent bindingComponent, View root, BarChart barChart,
            DateSelectView dateSelectView, ItemSelectSleepStateMoodWeekBinding itemSelectSleepStateMoodWeek,
            ItemSleepPresleepBinding itemSleepPresleep, LinearLayout linearLayout1, LinearLayout linearLayout2,
            LinearLayout linearLayout3, RecyclerView recyclerView, ThemeTextView themeTextView1,
            ThemeTextView themeTextView2, ThemeTextView themeTextView3, ThemeTextView themeTextView4,
            ThemeTextView themeTextView5, ThemeTextView themeTextView6, ThemeTextView themeTextView7,
            ThemeTextView themeTextView8, ThemeTextView themeTextView9, ThemeTextView themeTextView10,
            ThemeTextView themeTextView11, ThemeTextView themeTextView12, ThemeTextView themeTextView13,
            ThemeTextView themeTextView14, ThemeTextView themeTextView15) {
        super(bindingComponent, root, barChart, dateSelectView, itemSelectSleepStateMoodWeek, itemSleepPresleep,
                linearLayout1, linearLayout2, linearLayout3, recyclerView, themeTextView1, themeTextView2,
                themeTextView3, themeTextView4, themeTextView5, themeTextView6, themeTextView7, themeTextView8,
                themeTextView9, themeTextView10, themeTextView11, themeTextView12, themeTextView13, themeTextView14,
                themeTextView15);
    }

    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs, replacing any per-include bits with the single rebind-all bit
        // 0x4. The lock keeps this write from interleaving with the handlers or executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // d and c are invalidated before requestRebind, so the scheduled pass refreshes them as
        // well as this binding.
        d.invalidateAll();
        c.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own flags are read under the lock first, then d and c are asked in turn. The result is
        // false only when all three report nothing pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (d.hasPendingBindings()) {
            return true;
        }
        if (c.hasPendingBindings()) {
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
        // The owner is set on this binding and then pushed to d and c, so all three share it.
        super.setLifecycleOwner(lifecycleOwner);
        d.setLifecycleOwner(lifecycleOwner);
        c.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the handler: 0 goes to the presleep include and 1 to the mood-week
        // include. Any other id returns false, which tells the library that nothing needs
        // rebinding.
        switch (localFieldId) {
            case 0 :
                return onChangeItemSleepPresleep((com.dradanor.orunningplus.databinding.ItemSleepPresleepBinding) object, fieldId);
            case 1 :
                return onChangeItemSelectSleepStateMoodWeek((com.dradanor.orunningplus.databinding.ItemSelectSleepStateMoodWeekBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemSleepPresleep(com.dradanor.orunningplus.databinding.ItemSleepPresleepBinding ItemSleepPresleep, int fieldId) {
        // Only field id 0, the id the data binding library uses for a whole-object change, sets
        // bit 0x1 and returns true. Other field ids are declined.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSelectSleepStateMoodWeek(com.dradanor.orunningplus.databinding.ItemSelectSleepStateMoodWeekBinding ItemSelectSleepStateMoodWeek, int fieldId) {
        // Same rule as the presleep handler but with bit 0x2. If both includes report a change,
        // the flags become 0x3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Flags are cleared before d and c execute, so a change reported while they run sets its
        // bit again and is picked up by the next pass. The cleared value is not consulted, because
        // no view here is bound from an expression.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(d);
        executeBindingsOn(c);
    }
    // bit 0: itemSleepPresleep, bit 1: itemSelectSleepStateMoodWeek, bit 2: rebind all
    public long mDirtyFlags;
}
