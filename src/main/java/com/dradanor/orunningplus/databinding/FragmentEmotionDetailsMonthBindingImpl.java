/*
 * Backs the monthly emotion detail layout with a binding object that tracks one dirty flag and
 * sets nothing on its views. A static table maps 25 layout view ids to indexes 1 to 25, and the
 * constructor passes 21 typed view references on to the parent binding. invalidateAll sets the
 * flag and requests a rebind, executeBindings clears it, and hasPendingBindings reports it, each
 * under the instance lock. No variables or observable fields are bound.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.dradanor.orunningplus.view.ColumnarChatView;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import com.dradanor.orunningplus.view.them.ThemeTextView;

public class FragmentEmotionDetailsMonthBindingImpl extends FragmentEmotionDetailsMonthBinding {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        // Created once at class load and shared by all instances; a missing id reads as
        // SparseIntArray's default 0, and a repeated key would take the later index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.dsv_day, 1);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.tv_choose_emo, 2);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.tv_choose_time, 3);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.rl_hr_details_title, 4);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.rl_hr_details_title2, 5);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.my_chart_view, 6);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.iv_emo_nomal, 7);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.tv_emo_nomal_chart, 8);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.iv_emo_slight, 9);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.tv_emo_slight_chart, 10);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.iv_emo_medium, 11);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.tv_emo_medium_chart, 12);
        // Entries match the weekly emotion table index for index; for example, ViewIds.line_1
        // gives 13 and ViewIds.tv_emo_more_data gives 25.
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.line_1, 13);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.ll_emo_details, 14);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.tv_range, 15);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.tv_emo_min, 16);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.tv_emo_1, 17);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.tv_emo_max, 18);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.line_2, 19);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.tv_avg, 20);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.tv_emo_avg, 21);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.line_3, 22);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.tv_emo_2, 23);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.tv_emo_3, 24);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.tv_emo_more_data, 25);
    }

    public FragmentEmotionDetailsMonthBindingImpl(DataBindingComponent bindingComponent, View root,
            DateSelectView dateSelectView, View line1, View line2, View line3, LinearLayout linearLayout,
            ColumnarChatView chartView, RelativeLayout relativeLayout, ThemeTextView textView1,
            ThemeTextView textView2, ThemeTextView textView3, ThemeTextView textView4, ThemeTextView textView5,
            ThemeTextView textView6, ThemeTextView textView7, ThemeTextView textView8, ThemeTextView textView9,
            ThemeTextView textView10, ThemeTextView textView11, ThemeTextView textView12, ThemeTextView textView13,
            ThemeTextView textView14) {
        super(bindingComponent, root, dateSelectView, line1, line2, line3, linearLayout, chartView, relativeLayout,
                textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9,
                textView10, textView11, textView12, textView13, textView14);
    }

    @Override
    public final void invalidateAll() {
        // The lock pairs this write with the guarded reads elsewhere in the class; requestRebind
        // runs after the block, so the monitor is not held while the rebind is scheduled.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while the flag is nonzero, which with only 0x1 ever written means between
            // invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Both parameters go unused and nothing is stored, so every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Without observed fields, a change notification never sets the dirty flag.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The pass only zeroes the flag; views get no values from this binding.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
