/*
 * Runs the rebind cycle for this binding and its included toolbar. executeBindings clears the
 * local dirty flag and rebinds the toolbar, and invalidateAll dirties both and schedules a rebind.
 * hasPendingBindings reports pending work in either, and setLifecycleOwner hands the owner to
 * both. Binding code writes none of the thirty views; the flag only tracks pending state.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.orunningplus.view.progress.LevelProgressRoundBar;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.ColumnarChatView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityPaiVitalityIndexBindingImpl extends ActivityPaiVitalityIndexBinding {

    /**
     * Kept at 0 or 1 under the binding's own monitor; the toolbar's pending state is separate and
     * is asked of includeToolbar.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Thirty slots, numbered from 1 in the constructor's argument order; each key is a
        // distinct resource id, so no later put overwrites an earlier one.
        viewIds.put(com.dradanor.orunningplus.R.id.background_view, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.columnar_chart, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.count_pai, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.date_switch_view, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.divider1, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.divider2, 6);
        // Slot 7 goes to include_toolbar, whose field is a child binding rather than a View.
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_info, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.left_min, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.pai_level_view, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.pai_recent_con, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.right_top, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_hr_details_title2, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.time_hint, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_detail_time, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_detail_value, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_main_text1, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_main_text2, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_main_text3, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_main_text4, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_main_text5, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_main_text6, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_main_text7, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_main_text8, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_main_text9, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_pai_level, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_pai_value, 27);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_sub_text1, 28);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_sub_text2, 29);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_sub_text3, 30);
    }

    public ActivityPaiVitalityIndexBindingImpl(DataBindingComponent component, View root, View backgroundView, ColumnarChatView columnarChart, TextView countPai, DateSelectView dateSwitchView, View divider1, View divider2, ToolbarCommonBinding includeToolbar, ImageView ivInfo, TextView leftMin, LevelProgressRoundBar paiLevelView, View paiRecentCon, TextView rightTop, RelativeLayout rlHrDetailsTitle2, TextView timeHint, TextView tvDetailTime, TextView tvDetailValue, TextView tvMainText1, TextView tvMainText2, TextView tvMainText3, TextView tvMainText4, TextView tvMainText5, TextView tvMainText6, TextView tvMainText7, TextView tvMainText8, TextView tvMainText9, ThemeTextView tvPaiLevel, TextView tvPaiValue, TextView tvSubText1, TextView tvSubText2, TextView tvSubText3) {
        // Hands all thirty arguments to the abstract base unchanged and in the same order.
        super(component, root, backgroundView, columnarChart, countPai, dateSwitchView, divider1, divider2, includeToolbar, ivInfo, leftMin, paiLevelView, paiRecentCon, rightTop, rlHrDetailsTitle2, timeHint, tvDetailTime, tvDetailValue, tvMainText1, tvMainText2, tvMainText3, tvMainText4, tvMainText5, tvMainText6, tvMainText7, tvMainText8, tvMainText9, tvPaiLevel, tvPaiValue, tvSubText1, tvSubText2, tvSubText3);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Cleared under the lock before the toolbar runs, so an invalidateAll that lands
            // during this pass sets the flag back to 1 and leaves work pending.
            dirtyFlags = 0;
        }
        // The toolbar binding is rebound in the same pass; this is skipped when it was passed in
        // as null.
        if (includeToolbar != null) {
            executeBindingsOn(includeToolbar);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar alone is enough to report true.
        if (includeToolbar != null && includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set under the same lock that executeBindings and hasPendingBindings use.
            dirtyFlags = 1L;
        }
        if (includeToolbar != null) {
            // Dirtying the toolbar before requestRebind means it also reports pending work when
            // the scheduled pass reaches it.
            includeToolbar.invalidateAll();
        }
        // Schedules executeBindings through the base class rather than running it here.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables exist, so any id is accepted and dropped; the true result stores nothing.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The base class records the owner first, then the toolbar binding gets the same one, so
        // both follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        if (includeToolbar != null) {
            includeToolbar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification can dirty this binding.
        return false;
    }

}
