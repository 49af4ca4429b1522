/*
 * Runs the binding lifecycle for the statistics layout, which has no expressions and no included
 * binding, so its whole state is one dirty flag. invalidateAll sets the flag and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports it. Nothing is forwarded to
 * other bindings.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.SelectBar;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class ActivitySportStatisticsBindingImpl extends ActivitySportStatisticsBinding {

    /**
     * Only 0 and 1 are written, and each read and write here happens inside synchronized(this).
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slot order matches the constructor's view order, from bgPageStyle at 1 through viewPager
        // at 11.
        viewIds.put(com.dradanor.orunningplus.R.id.bg_page_style, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_back, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_setting, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_share, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.rv_toolbar, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.statistics_viewpager, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.time_frame_condition, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_sport_mode, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_sport_type, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_title, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.view_pager, 11);
    }

    public ActivitySportStatisticsBindingImpl(DataBindingComponent component, View root, View bgPageStyle, ImageView ivBack, ImageView ivSetting, ImageView ivShare, RecyclerView rvToolbar, ViewPager statisticsViewpager, SelectBar timeFrameCondition, TextView tvSportMode, TextView tvSportType, TextView tvTitle, ViewPager viewPager) {
        super(component, root, bgPageStyle, ivBack, ivSetting, ivShare, rvToolbar, statisticsViewpager, timeFrameCondition, tvSportMode, tvSportType, tvTitle, viewPager);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all there is to do, because no expression needs evaluating and
            // no child binding needs running.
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
        // With no include, this binding's own flag alone decides the answer.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Schedules a later rebind pass, in which executeBindings clears the flag again.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything, because the layout declares no
        // variables.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only the base class records the owner, since no child binding exists to pass it to.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
