/*
 * Backs the daily emotion detail layout with a binding object whose single piece of state is
 * mDirtyFlags. A static table maps 33 layout view ids to indexes 1 to 33, and the constructor
 * forwards 29 typed references, including a button, four divider views, a progress bar and a chart
 * view, to the parent binding. The dirty-flag cycle runs from invalidateAll, which sets the flag
 * and requests a rebind, to executeBindings, which clears it; hasPendingBindings reports the flag
 * in between. No variable or observed field drives the views.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.dradanor.orunningplus.view.ColumnarChatView;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import com.dradanor.orunningplus.view.progress.LevelProgressRoundBar;
import com.dradanor.orunningplus.view.them.ThemeTextView;

public class FragmentEmotionDetailsDayBindingImpl extends FragmentEmotionDetailsDayBinding {

    // view ids mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        // Populated once at class load and shared across instances; SparseIntArray yields 0 for an
        // id it does not hold and replaces the index if a key is put twice.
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
        // This table has ids the month and week emotion tables lack, such as tv_more_data here at
        // 13, so later entries shift: line_1 is 14 here but 13 in those tables.
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.tv_more_data, 13);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.line_1, 14);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.ll_emo_details, 15);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.tv_range, 16);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.tv_emo_min, 17);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.tv_emo_1, 18);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.tv_emo_max, 19);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.line_2, 20);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.tv_avg, 21);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.tv_emo_avg, 22);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.line_3, 23);
        // Example: ViewIds.btn_measure_emo resolves to 24, and the last entry,
        // ViewIds.tv_emo_more_data, resolves to 33.
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.btn_measure_emo, 24);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.tv_level, 25);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.tv_emo_end, 26);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.tv_emo_level, 27);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.lpb_emo_bar, 28);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.tv_emo_result, 29);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.line_4, 30);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.tv_emo_2, 31);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.tv_emo_3, 32);
        sViewsWithIds.put(com.dradanor.orunningplus.ViewIds.tv_emo_more_data, 33);
    }

    public FragmentEmotionDetailsDayBindingImpl(DataBindingComponent bindingComponent, View root, Button button,
            DateSelectView dateSelectView, View line1, View line2, View line3, View line4, LinearLayout linearLayout,
            LevelProgressRoundBar progressBar, ColumnarChatView chartView, RelativeLayout relativeLayout,
            ThemeTextView textView1, ThemeTextView textView2, ThemeTextView textView3, ThemeTextView textView4,
            ThemeTextView textView5, ThemeTextView textView6, ThemeTextView textView7, ThemeTextView textView8,
            ThemeTextView textView9, ThemeTextView textView10, ThemeTextView textView11, ThemeTextView textView12,
            ThemeTextView textView13, ThemeTextView textView14, ThemeTextView textView15, ThemeTextView textView16,
            ThemeTextView textView17, ThemeTextView textView18, ThemeTextView textView19) {
        super(bindingComponent, root, button, dateSelectView, line1, line2, line3, line4, linearLayout, progressBar,
                chartView, relativeLayout, textView1, textView2, textView3, textView4, textView5, textView6,
                textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14,
                textView15, textView16, textView17, textView18, textView19);
    }

    @Override
    public final void invalidateAll() {
        // Writing under the instance lock matches the locking in hasPendingBindings and
        // executeBindings; requestRebind follows the block so the lock is released before the
        // rebind is scheduled.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending; with 0x1 as the only value ever written, the
            // answer is true after invalidateAll and false once executeBindings resets the flag to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // The arguments are discarded without being stored, so every variableId is reported as
        // accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so a field change never dirties the binding or triggers a
        // rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the entire pass: no view is written, and hasPendingBindings
            // returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
