/*
 * Holds references to the views of a screen layout that callers need. These include a
 * SmartRefreshLayout, a DateSelectView, a StepRingsView, a HomeLinChartLayout, a SuperBanner,
 * several LinearLayout sections, two ImageViews and twenty-one ThemeTextView labels and values.
 * The constructor receives views already found in the inflated layout and stores each in a final
 * field. FragmentIcMiraRioBindingImpl adds the rebind bookkeeping, and nothing else runs here
 * beyond these assignments.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;
import com.dradanor.orunningplus.view.progress.StepRingsView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.dradanor.orunningplus.function.main.icMiraRio.linChart.HomeLinChartLayout;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import com.dradanor.orunningplus.view.superbanner.SuperBanner;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of layout fragment_ic_mira_rio: one final field per view its users touch.
 */
public abstract class FragmentIcMiraRioBinding extends ViewDataBinding {

    public final LinearLayout bannerLayout;

    public final DateSelectView dateSelectView;

    public final LinearLayout indicatorLayout;

    public final ImageView ivManager;

    public final ImageView ivShare;

    public final LinearLayout layoutBo;

    /**
     * Typed as plain View rather than a layout subclass, so only View methods are available
     * without a cast.
     */
    public final View layoutContent;

    /**
     * Also typed as plain View, like layoutContent.
     */
    public final View layoutEmpty;

    public final LinearLayout layoutHeart;

    public final LinearLayout layoutStep;

    public final LinearLayout loadingLayout;

    public final StepRingsView progressCircle;

    /**
     * The SmartRefreshLayout library exposes its refresh callbacks on this object, so callers set
     * them through this field.
     */
    public final SmartRefreshLayout refreshLayout;

    public final RelativeLayout rlWeekly;

    public final HomeLinChartLayout sleepChart;

    public final SuperBanner superBanner;

    public final ThemeTextView tvAwakeLegend;

    public final ThemeTextView tvBoState;

    public final ThemeTextView tvBoTime;

    public final ThemeTextView tvBoValue;

    public final ThemeTextView tvCalorie;

    public final ThemeTextView tvConn;

    public final ThemeTextView tvDeepLegend;

    public final ThemeTextView tvDistance;

    public final ThemeTextView tvDistanceUnit;

    public final ThemeTextView tvHeartTime;

    public final ThemeTextView tvHeartValue;

    public final ThemeTextView tvHeartZone;

    public final ThemeTextView tvHours;

    public final ThemeTextView tvHoursUnit;

    public final ThemeTextView tvLightLegend;

    public final ThemeTextView tvMinutes;

    public final ThemeTextView tvMinutesUnit;

    public final ThemeTextView tvSleepLabel;

    public final ThemeTextView tvStep;

    public final ThemeTextView tvTimeLabel;

    public final ThemeTextView tvTitle;

    /**
     * Takes the 37 views in the same order the fields are declared and assigns them one by one. A
     * null view stays null, since nothing is checked.
     */
    public FragmentIcMiraRioBinding(DataBindingComponent component, View root, LinearLayout bannerLayout, DateSelectView dateSelectView, LinearLayout indicatorLayout, ImageView ivManager, ImageView ivShare, LinearLayout layoutBo, View layoutContent, View layoutEmpty, LinearLayout layoutHeart, LinearLayout layoutStep, LinearLayout loadingLayout, StepRingsView progressCircle, SmartRefreshLayout refreshLayout, RelativeLayout rlWeekly, HomeLinChartLayout sleepChart, SuperBanner superBanner, ThemeTextView tvAwakeLegend, ThemeTextView tvBoState, ThemeTextView tvBoTime, ThemeTextView tvBoValue, ThemeTextView tvCalorie, ThemeTextView tvConn, ThemeTextView tvDeepLegend, ThemeTextView tvDistance, ThemeTextView tvDistanceUnit, ThemeTextView tvHeartTime, ThemeTextView tvHeartValue, ThemeTextView tvHeartZone, ThemeTextView tvHours, ThemeTextView tvHoursUnit, ThemeTextView tvLightLegend, ThemeTextView tvMinutes, ThemeTextView tvMinutesUnit, ThemeTextView tvSleepLabel, ThemeTextView tvStep, ThemeTextView tvTimeLabel, ThemeTextView tvTitle) {
        // The last argument, 0, is the number of observable local fields ViewDataBinding must
        // track. With none, onFieldChange in the subclass has nothing to handle.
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
        this.loadingLayout = loadingLayout;
        this.progressCircle = progressCircle;
        this.refreshLayout = refreshLayout;
        this.rlWeekly = rlWeekly;
        this.sleepChart = sleepChart;
        this.superBanner = superBanner;
        this.tvAwakeLegend = tvAwakeLegend;
        this.tvBoState = tvBoState;
        this.tvBoTime = tvBoTime;
        this.tvBoValue = tvBoValue;
        this.tvCalorie = tvCalorie;
        this.tvConn = tvConn;
        this.tvDeepLegend = tvDeepLegend;
        this.tvDistance = tvDistance;
        this.tvDistanceUnit = tvDistanceUnit;
        this.tvHeartTime = tvHeartTime;
        this.tvHeartValue = tvHeartValue;
        this.tvHeartZone = tvHeartZone;
        this.tvHours = tvHours;
        this.tvHoursUnit = tvHoursUnit;
        this.tvLightLegend = tvLightLegend;
        this.tvMinutes = tvMinutes;
        this.tvMinutesUnit = tvMinutesUnit;
        this.tvSleepLabel = tvSleepLabel;
        this.tvStep = tvStep;
        this.tvTimeLabel = tvTimeLabel;
        this.tvTitle = tvTitle;
    }

}
