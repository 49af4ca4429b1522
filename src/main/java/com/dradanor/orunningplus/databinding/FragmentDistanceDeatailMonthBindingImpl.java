/*
 * Backs the monthly distance detail layout with a binding object whose only state is the long
 * mDirtyFlags. A static table maps 28 layout view ids to indexes 1 to 28, and the constructor
 * passes its 22 typed view references on to the parent binding as given. Calls follow a fixed
 * cycle: invalidateAll sets the flag and asks for a rebind, executeBindings later clears it, and
 * hasPendingBindings reports whether it is set in between. No variable or observable field feeds
 * any view.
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

public class FragmentDistanceDeatailMonthBindingImpl extends FragmentDistanceDeatailMonthBinding {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        // Filled once at class load and shared by all instances; SparseIntArray returns 0 for an
        // id not put here, and a repeated key would replace the earlier index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.dsv_month, 1);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.ll_display_month, 2);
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
        // Example: looking up ViewIds.bc_distance_month_detail gives 16, and
        // ViewIds.tv_distance_6, the last entry, gives 28.
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.bc_distance_month_detail, 16);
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

    public FragmentDistanceDeatailMonthBindingImpl(DataBindingComponent bindingComponent, View root, BarChart chart,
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
        // The same monitor guards every read and write of mDirtyFlags in this class; requestRebind
        // runs after the block, so the lock is not held while the rebind is scheduled.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means pending: after invalidateAll the flag is 1 and this returns
            // true, and after executeBindings it is 0, so the method falls through to false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Both arguments are ignored and nothing is stored, so any variableId, known or not, is
        // reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change never marks the binding dirty or schedules a
        // rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole binding pass: no view is written, so views keep whatever
            // other code sets on them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
