package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.superbanner.SuperBanner;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentIcMiraRioBindingImpl extends FragmentIcMiraRioBinding {

    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(com.dradanor.orunningplus.R.id.banner_layout, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.indicator_layout, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_content, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_empty, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.sleep_chart, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.super_banner, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_awake_legend, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_deep_legend, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_hours, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_hours_unit, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_light_legend, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_minutes, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_minutes_unit, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_sleep_label, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_time_label, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_title, 16);
    }

    public FragmentIcMiraRioBindingImpl(DataBindingComponent component, View root, LinearLayout bannerLayout, LinearLayout indicatorLayout, View layoutContent, View layoutEmpty, View sleepChart, SuperBanner superBanner, TextView tvAwakeLegend, TextView tvDeepLegend, TextView tvHours, TextView tvHoursUnit, TextView tvLightLegend, TextView tvMinutes, TextView tvMinutesUnit, TextView tvSleepLabel, TextView tvTimeLabel, TextView tvTitle) {
        super(component, root, bannerLayout, indicatorLayout, layoutContent, layoutEmpty, sleepChart, superBanner, tvAwakeLegend, tvDeepLegend, tvHours, tvHoursUnit, tvLightLegend, tvMinutes, tvMinutesUnit, tvSleepLabel, tvTimeLabel, tvTitle);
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
