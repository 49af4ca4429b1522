/*
 * Cycles the today binding's dirty flag: invalidateAll sets it and asks the base class to schedule
 * a rebind, executeBindings clears it, and hasPendingBindings reports it. No method writes to the
 * twelve views, and setLifecycleOwner leaves the owner with the base class alone.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;
import com.dradanor.orunningplus.view.superbanner.SuperBanner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentTodayBindingImpl extends FragmentTodayBinding {

    /**
     * Holds 0 or 1; the synchronized blocks keep this 64-bit field from being read mid-write.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 12 follow the constructor order, from banner to tvConn; a repeated key in put
        // would keep only the later slot.
        viewIds.put(com.dradanor.orunningplus.R.id.banner, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.banner_layout, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.date_select_view, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.indicator_layout, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_share, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.pointer_hint, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.refresh_layout, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_weekly, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.rv_today, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_author, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_catchphrase, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_conn, 12);
    }

    public FragmentTodayBindingImpl(DataBindingComponent component, View root, SuperBanner banner, LinearLayout bannerLayout, DateSelectTodayView dateSelectView, LinearLayout indicatorLayout, ImageView ivShare, TextView pointerHint, SmartRefreshLayout refreshLayout, RelativeLayout rlWeekly, RecyclerView rvToday, TextView tvAuthor, TextView tvCatchphrase, TextView tvConn) {
        // Forwards the twelve views unchanged; dirtyFlags starts at 0.
        super(component, root, banner, bannerLayout, dateSelectView, indicatorLayout, ivShare, pointerHint, refreshLayout, rlWeekly, rvToday, tvAuthor, tvCatchphrase, tvConn);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag is reset; no view is written.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Example: a fresh instance returns false, after invalidateAll true, after
            // executeBindings false again.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind, so hasPendingBindings already reports work when the rebind
            // runs.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and keeps nothing.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this returns false on every call.
        return false;
    }

}
