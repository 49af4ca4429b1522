package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;
import com.dradanor.orunningplus.view.superbanner.SuperBanner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of layout fragment_ic_mira_rio: one final field per view its users touch.
 */
public abstract class FragmentIcMiraRioBinding extends ViewDataBinding {

    public final LinearLayout bannerLayout;

    public final DateSelectTodayView dateSelectView;

    public final LinearLayout indicatorLayout;

    public final ImageView ivManager;

    public final ImageView ivShare;

    public final View layoutBo;

    public final View layoutContent;

    public final View layoutEmpty;

    public final View layoutHeart;

    public final View layoutStep;

    public final SmartRefreshLayout refreshLayout;

    public final RelativeLayout rlWeekly;

    public final View sleepChart;

    public final SuperBanner superBanner;

    public final TextView tvAwakeLegend;

    public final TextView tvConn;

    public final TextView tvDeepLegend;

    public final TextView tvHours;

    public final TextView tvHoursUnit;

    public final TextView tvLightLegend;

    public final TextView tvMinutes;

    public final TextView tvMinutesUnit;

    public final TextView tvSleepLabel;

    public final TextView tvTimeLabel;

    public final TextView tvTitle;


    public FragmentIcMiraRioBinding(DataBindingComponent component, View root, LinearLayout bannerLayout, DateSelectTodayView dateSelectView, LinearLayout indicatorLayout, ImageView ivManager, ImageView ivShare, View layoutBo, View layoutContent, View layoutEmpty, View layoutHeart, View layoutStep, SmartRefreshLayout refreshLayout, RelativeLayout rlWeekly, View sleepChart, SuperBanner superBanner, TextView tvAwakeLegend, TextView tvConn, TextView tvDeepLegend, TextView tvHours, TextView tvHoursUnit, TextView tvLightLegend, TextView tvMinutes, TextView tvMinutesUnit, TextView tvSleepLabel, TextView tvTimeLabel, TextView tvTitle) {
        super((Object) component, root, 0);
        this.bannerLayout = bannerLayout;
        this.dateSelectView = dateSelectView;
        this.indicatorLayout = indicatorLayout;
        this.ivManager = ivManager;
        this.ivShare = ivShare;
        this.layoutBo = layoutBo;
        this.layoutContent = layoutContent;
        this.layoutEmpty = layoutEmpty;
        this.layoutHeart = layoutHeart;
        this.layoutStep = layoutStep;
        this.refreshLayout = refreshLayout;
        this.rlWeekly = rlWeekly;
        this.sleepChart = sleepChart;
        this.superBanner = superBanner;
        this.tvAwakeLegend = tvAwakeLegend;
        this.tvConn = tvConn;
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
