package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.superbanner.SuperBanner;

/**
 * Binding of layout fragment_ic_mira_rio: one final field per view its users touch.
 */
public abstract class FragmentIcMiraRioBinding extends ViewDataBinding {

    public final LinearLayout bannerLayout;

    public final LinearLayout indicatorLayout;

    public final View layoutContent;

    public final View layoutEmpty;

    public final View sleepChart;

    public final SuperBanner superBanner;

    public final TextView tvAwakeLegend;

    public final TextView tvDeepLegend;

    public final TextView tvHours;

    public final TextView tvHoursUnit;

    public final TextView tvLightLegend;

    public final TextView tvMinutes;

    public final TextView tvMinutesUnit;

    public final TextView tvSleepLabel;

    public final TextView tvTimeLabel;

    public final TextView tvTitle;


    public FragmentIcMiraRioBinding(DataBindingComponent component, View root, LinearLayout bannerLayout, LinearLayout indicatorLayout, View layoutContent, View layoutEmpty, View sleepChart, SuperBanner superBanner, TextView tvAwakeLegend, TextView tvDeepLegend, TextView tvHours, TextView tvHoursUnit, TextView tvLightLegend, TextView tvMinutes, TextView tvMinutesUnit, TextView tvSleepLabel, TextView tvTimeLabel, TextView tvTitle) {
        super((Object) component, root, 0);
        this.bannerLayout = bannerLayout;
        this.indicatorLayout = indicatorLayout;
        this.layoutContent = layoutContent;
        this.layoutEmpty = layoutEmpty;
        this.sleepChart = sleepChart;
        this.superBanner = superBanner;
        this.tvAwakeLegend = tvAwakeLegend;
        this.tvDeepLegend = tvDeepLegend;
        this.tvHours = tvHours;
        this.tvHoursUnit = tvHoursUnit;
        this.tvLightLegend = tvLightLegend;
        this.tvMinutes = tvMinutes;
        this.tvMinutesUnit = tvMinutesUnit;
        this.tvSleepLabel = tvSleepLabel;
        this.tvTimeLabel = tvTimeLabel;
        this.tvTitle = tvTitle;
    }

}
