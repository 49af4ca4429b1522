package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;
import com.dradanor.orunningplus.view.superbanner.SuperBanner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentIcMiraRioBindingImpl extends FragmentIcMiraRioBinding {

    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(com.dradanor.orunningplus.R.id.banner_layout, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.date_select_view, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.indicator_layout, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_manager, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_share, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_bo, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_content, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_empty, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_heart, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_step, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.refresh_layout, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_weekly, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.sleep_chart, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.super_banner, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_awake_legend, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_conn, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_deep_legend, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_hours, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_hours_unit, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_light_legend, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_minutes, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_minutes_unit, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_sleep_label, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_time_label, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_title, 25);
    }

    public FragmentIcMiraRioBindingImpl(DataBindingComponent component, View root, LinearLayout bannerLayout, DateSelectTodayView dateSelectView, LinearLayout indicatorLayout, ImageView ivManager, ImageView ivShare, View layoutBo, View layoutContent, View layoutEmpty, View layoutHeart, View layoutStep, SmartRefreshLayout refreshLayout, RelativeLayout rlWeekly, View sleepChart, SuperBanner superBanner, TextView tvAwakeLegend, TextView tvConn, TextView tvDeepLegend, TextView tvHours, TextView tvHoursUnit, TextView tvLightLegend, TextView tvMinutes, TextView tvMinutesUnit, TextView tvSleepLabel, TextView tvTimeLabel, TextView tvTitle) {
        super(component, root, bannerLayout, dateSelectView, indicatorLayout, ivManager, ivShare, layoutBo, layoutContent, layoutEmpty, layoutHeart, layoutStep, refreshLayout, rlWeekly, sleepChart, superBanner, tvAwakeLegend, tvConn, tvDeepLegend, tvHours, tvHoursUnit, tvLightLegend, tvMinutes, tvMinutesUnit, tvSleepLabel, tvTimeLabel, tvTitle);
    }

    @Override
    public final void executeBindings() {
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
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
        return false;
    }

}
