/*
 * Backs the weekly emotion detail layout with a binding object whose only state is mDirtyFlags. A
 * static table gives 25 layout view ids the indexes 1 to 25, and the constructor forwards 21 typed
 * view references unchanged to the parent binding. The cycle is invalidateAll, which sets the flag
 * and requests a rebind, then executeBindings, which clears it, with hasPendingBindings reporting
 * the flag between them. Views receive nothing from bound variables or observed fields.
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

public class FragmentEmotionDetailsWeekBindingImpl extends FragmentEmotionDetailsWeekBinding {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        // Filled once when the class loads and shared by every instance; SparseIntArray answers 0
        // for an id absent here and keeps only the last index put for a key.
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
        // Identical to the monthly emotion table, including dsv_day at index 1; ViewIds.line_1
        // maps to 13, for example.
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

    public FragmentEmotionDetailsWeekBindingImpl(DataBindingComponent bindingComponent, View root,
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
        // The instance lock guards this write as it does the reads; requestRebind follows the
        // block, so the lock is released before scheduling.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag is pending: 1 after invalidateAll returns true, and 0 after
            // executeBindings falls through to false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // The id and object are ignored and never kept, so the call reports success for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Zeroing the flag is the whole pass, and no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
