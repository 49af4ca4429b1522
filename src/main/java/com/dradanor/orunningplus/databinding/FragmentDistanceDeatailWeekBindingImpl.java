/*
 * Backs the weekly distance detail layout with a binding object that keeps one dirty flag and
 * writes no view. A static table assigns 28 layout view ids to indexes 1 to 28, and the
 * constructor forwards 22 typed view references unchanged to the parent binding. invalidateAll
 * raises the flag and requests a rebind, executeBindings lowers it, and hasPendingBindings reads
 * it in between, all under the instance lock. Variables and observable fields play no part.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.github.mikephil.charting.charts.BarChart;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import com.dradanor.orunningplus.view.them.ThemeTextView;

public class FragmentDistanceDeatailWeekBindingImpl extends FragmentDistanceDeatailWeekBinding {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        // Built once when the class loads and shared by every instance; an unknown id reads back
        // as SparseIntArray's default 0, and reusing a key would overwrite its index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.dsv_week, 1);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.ll_distance_weeks, 2);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.rl_limit_distance, 3);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.tv_goal_limit_distance_title, 4);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.ll_goal_limit_distance, 5);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.tv_goal_limit_distance, 6);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.tv_distance_limit_unit, 7);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.tv_limit_distance_avg, 8);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.ll_avg_limit_distance, 9);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.tv_avg_limit_distance, 10);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.tv_distance_limit_avg_unit, 11);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.ll_choose_distance, 12);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.tv_choose_distance, 13);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.tv_distance_unit_goal, 14);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.tv_choose_time, 15);
        // Only indexes 1, 2 and 16 use week-specific ids; the other 25 entries match the month
        // distance table. For example, ViewIds.bc_distance_week_detail resolves to 16.
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.bc_distance_week_detail, 16);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.cv_hreat_details, 17);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.ll_hr_details, 18);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.tv_distance_totle, 19);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.tv_distance, 20);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.tv_distance_bpm1, 21);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.line_2, 22);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.tv_distance_avg, 23);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.tv_goal_distance, 24);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.tv_distance_bpm3, 25);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.line_5, 26);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.tv_distance_5, 27);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.tv_distance_6, 28);
    }

    public FragmentDistanceDeatailWeekBindingImpl(DataBindingComponent bindingComponent, View root, BarChart chart,
            CardView cardView, DateSelectView dateSelectView, View line, LinearLayout linearLayout1,
            LinearLayout linearLayout2, RelativeLayout relativeLayout, ThemeTextView textView1,
            ThemeTextView textView2, ThemeTextView textView3, ThemeTextView textView4, ThemeTextView textView5,
            ThemeTextView textView6, ThemeTextView textView7, ThemeTextView textView8, ThemeTextView textView9,
            ThemeTextView textView10, ThemeTextView textView11, ThemeTextView textView12, ThemeTextView textView13,
            ThemeTextView textView14, ThemeTextView textView15) {
        super(bindingComponent, root, chart, cardView, dateSelectView, line, linearLayout1, linearLayout2,
                relativeLayout, textView1, textView2, textView3, textView4, textView5, textView6, textView7,
                textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15);
    }

    @Override
    public final void invalidateAll() {
        // Taking the lock for the write keeps it consistent with hasPendingBindings and
        // executeBindings; requestRebind is called outside the block so scheduling happens without
        // the monitor held.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Since 0x1 is the only bit ever set, this is true exactly from invalidateAll until
            // the next executeBindings: flag 1 gives true, flag 0 gives false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Neither the id nor the object is used or kept, so the call reports success for every
        // variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so returning false means field changes never set mDirtyFlags.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all this pass does; no view receives a value, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
