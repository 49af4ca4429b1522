/*
 * Binds the alternate weekly sleep-detail layout, which has no binding expressions of its own and
 * relies on two included bindings, itemSleepPresleepOsl and itemSelectSleepStateMoodWeek. Static
 * tables declare those includes and map eleven view ids to binding slots. A change reported by
 * either include sets one bit in mDirtyFlags. executeBindings clears the flags and runs both
 * includes' pending bindings, while invalidation, pending checks and the lifecycle owner are
 * forwarded to both.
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

public class FragmentSleepDeatailWeekOslBindingImpl extends FragmentSleepDeatailWeekOslBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 15 slots: index 0 is the root, and the highest index used, for line_2, is 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The view at slot 1 holds the includes at slots 2 and 3. The three arrays pair up by
        // position, so they must be edited together.
        sIncludes.setIncludes(1, 
            new String[] {"item_sleep_presleep_osl", "item_select_sleep_state_mood_week"},
            new int[] {2, 3},
            new int[] {LayoutIds.item_sleep_presleep_osl,
                LayoutIds.item_select_sleep_state_mood_week});
        sViewsWithIds = new SparseIntArray();
        // Indices 4 to 14 follow the include slots, and each is used once.
        sViewsWithIds.put(ViewIds.dsv_week, 4);
        sViewsWithIds.put(ViewIds.tv_choose_sleep, 5);
        sViewsWithIds.put(ViewIds.tv_choose_time, 6);
        sViewsWithIds.put(ViewIds.rl_hr_details_title, 7);
        sViewsWithIds.put(ViewIds.rl_hr_details_title2, 8);
        sViewsWithIds.put(ViewIds.bc_sleep_day_last_seven_week, 9);
        sViewsWithIds.put(ViewIds.line_1, 10);
        sViewsWithIds.put(ViewIds.ll_sleep_week_state, 11);
        sViewsWithIds.put(ViewIds.tv_sleep_week_presleep_state, 12);
        sViewsWithIds.put(ViewIds.recyclerViewChart, 13);
        sViewsWithIds.put(ViewIds.line_2, 14);
    }

    /**
     * The mood-week include comes before the presleep include in this parameter list, and the
     * superclass call keeps that order.
     */
    public FragmentSleepDeatailWeekOslBindingImpl(DataBindingComponent bindingComponent, View root, BarChart barChart,
            DateSelectView dateSelectView, ItemSelectSleepStateMoodWeekBinding itemSelectSleepStateMoodWeek,
            ItemSleepPresleepOslBinding itemSleepPresleepOsl, LinearLayout linearLayout1, LinearLayout linearLayout2,
            RecyclerView recyclerView, RelativeLayout relativeLayout, ThemeTextView themeTextView1,
            ThemeTextView themeTextView2, ThemeTextView themeTextView3) {
        super(bindingComponent, root, barChart, dateSelectView, itemSelectSleepStateMoodWeek, itemSleepPresleepOsl,
                linearLayout1, linearLayout2, recyclerView, relativeLayout, themeTextView1, themeTextView2,
                themeTextView3);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any per-include bits with the rebind-all bit 0x4, under the same lock
                // the change handlers use.
                mDirtyFlags = 0x4L;
        }
        // Both includes are invalidated before the rebind request, so the coming pass refreshes
        // them too.
        itemSleepPresleepOsl.invalidateAll();
        itemSelectSleepStateMoodWeek.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true as soon as its own flags, then itemSleepPresleepOsl, then
        // itemSelectSleepStateMoodWeek shows pending work. It returns false only if all three are
        // clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemSleepPresleepOsl.hasPendingBindings()) {
            return true;
        }
        if (itemSelectSleepStateMoodWeek.hasPendingBindings()) {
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
        super.setLifecycleOwner(lifecycleOwner);
        itemSleepPresleepOsl.setLifecycleOwner(lifecycleOwner);
        itemSelectSleepStateMoodWeek.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Here localFieldId 0 is the mood-week include and 1 is the presleep include, the reverse
        // of FragmentSleepDeatailWeekBindingImpl, so bit meanings cannot be copied between the two
        // classes.
        switch (localFieldId) {
            case 0 :
                return onChangeItemSelectSleepStateMoodWeek((com.dradanor.orunningplus.databinding.ItemSelectSleepStateMoodWeekBinding) object, fieldId);
            case 1 :
                return onChangeItemSleepPresleepOsl((com.dradanor.orunningplus.databinding.ItemSleepPresleepOslBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemSelectSleepStateMoodWeek(com.dradanor.orunningplus.databinding.ItemSelectSleepStateMoodWeekBinding ItemSelectSleepStateMoodWeek, int fieldId) {
        // Only field id 0 marks bit 0x1 and returns true. Any other field id returns false and
        // schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSleepPresleepOsl(com.dradanor.orunningplus.databinding.ItemSleepPresleepOslBinding ItemSleepPresleepOsl, int fieldId) {
        // Only field id 0 marks bit 0x2. A change from both includes leaves the flags at 0x3 until
        // the next executeBindings.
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
        // Clearing before the includes run lets a change that arrives during their execution set
        // its bit again for the following pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(itemSleepPresleepOsl);
        executeBindingsOn(itemSelectSleepStateMoodWeek);
    }
    // bit 0: itemSelectSleepStateMoodWeek, bit 1: itemSleepPresleepOsl, bit 2: rebind all
    public long mDirtyFlags;
}
