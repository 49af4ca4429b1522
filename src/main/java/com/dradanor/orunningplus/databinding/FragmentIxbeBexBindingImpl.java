/*
 * Finishes the view binding with one dirty flag and a static map from view ids to slots.
 * invalidateAll raises the flag and asks the base class for a rebind. executeBindings later lowers
 * it without touching any view, and hasPendingBindings reports whether that step is still owed.
 * setVariable keeps nothing, and onFieldChange never reports a change.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.dateView.DateSelectView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dradanor.orunningplus.view.limitDetailView.PunctateChartView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentIxbeBexBindingImpl extends FragmentIxbeBexBinding {

    /**
     * Zero means nothing is pending, and 1L, written by invalidateAll, is the only other value
     * this class stores; each access here holds the instance's monitor.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Keys are view ids and values are slots in the order of the constructor's view
        // parameters: back_button is slot 1, and tv_title, the seventeenth view, is slot 17. A
        // repeated key would replace the earlier entry.
        viewIds.put(com.dradanor.orunningplus.R.id.back_button, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_add, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_statistics, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_no_sport, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_statistics, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.rv_month, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.rv_toolbar, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.sport_history_bar, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.tab_layout, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_limit_has_sport_count, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_limit_has_sport_count_title, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_limit_kcal, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_limit_kcal_title, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_limit_total_time, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_limit_total_time_title, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_sport_type, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_title, 17);
    }

    public FragmentIxbeBexBindingImpl(DataBindingComponent component, View root, ImageView backButton, ImageView ivAdd, ImageView ivStatistics, LinearLayout llNoSport, LinearLayout llStatistics, RecyclerView rvMonth, RecyclerView rvToolbar, DateSelectView sportHistoryBar, LinearLayout tabLayout, TextView tvLimitHasSportCount, TextView tvLimitHasSportCountTitle, TextView tvLimitKcal, TextView tvLimitKcalTitle, TextView tvLimitTotalTime, TextView tvLimitTotalTimeTitle, TextView tvSportType, TextView tvTitle) {
        super(component, root, backButton, ivAdd, ivStatistics, llNoSport, llStatistics, rvMonth, rvToolbar, sportHistoryBar, tabLayout, tvLimitHasSportCount, tvLimitHasSportCountTitle, tvLimitKcal, tvLimitKcalTitle, tvLimitTotalTime, tvLimitTotalTimeTitle, tvSportType, tvTitle);
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole rebind, since no expression is bound to any view and
        // nothing is written to the layout.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The lock is already released here, so the answer holds only for the moment the flag was
        // read.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Raising the flag before requestRebind means that, from the moment the rebind is
            // scheduled, hasPendingBindings returns true until executeBindings runs.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no rebind is due; with a field count of 0,
        // nothing is observed anyway.
        return false;
    }

}
