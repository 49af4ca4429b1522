/*
 * Holds typed references to the fifty-three views of the mira-rio layout, so callers reach each
 * one by field instead of by id. These include a SuperBanner with its LinearLayout containers, six
 * MPAndroidChart bar charts, nine line charts, fifteen switch ImageViews, fifteen ThemeTextViews,
 * a DateSelectView and a SmartRefreshLayout. The constructor stores each view in a final field and
 * passes the root to ViewDataBinding. Being abstract, the class cannot be instantiated directly.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import com.dradanor.orunningplus.view.superbanner.SuperBanner;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of layout fragment_mira_rio: one final field per view its users touch.
 */
public abstract class FragmentMiraRioBinding extends ViewDataBinding {

    /**
     * SuperBanner is a custom view type, so its methods come from that class rather than a
     * platform widget.
     */
    public final SuperBanner banner;

    public final LinearLayout bannerLayout;

    /**
     * This bar chart and the other five bcSpecific fields come from the MPAndroidChart library.
     * Until a data object is set on one, it draws only its no-data text.
     */
    public final BarChart bcSpecificBo;

    public final BarChart bcSpecificCalorie;

    public final BarChart bcSpecificDistance;

    public final BarChart bcSpecificExercise;

    public final BarChart bcSpecificSleep;

    public final BarChart bcSpecificStep;

    /**
     * Typed as the custom DateSelectView, so its methods are callable without a cast.
     */
    public final DateSelectView dateSelectView;

    public final ImageView imgSpecificBpSwitch;

    public final ImageView imgSpecificBrSwitch;

    public final ImageView imgSpecificCalorieSwitch;

    public final ImageView imgSpecificDistanceSwitch;

    public final ImageView imgSpecificEcgSwitch;

    public final ImageView imgSpecificExerciseSwitch;

    public final ImageView imgSpecificHeartSwitch;

    public final ImageView imgSpecificHrvSwitch;

    public final ImageView imgSpecificMetSwitch;

    public final ImageView imgSpecificPoSwitch;

    public final ImageView imgSpecificSleepSwitch;

    public final ImageView imgSpecificStepSwitch;

    public final ImageView imgSpecificStressSwitch;

    public final ImageView imgSpecificSugarSwitch;

    public final ImageView imgSpecificTempSwitch;

    public final LinearLayout indicatorLayout;

    /**
     * This line chart and the other eight lcSpecific fields are MPAndroidChart LineCharts. Each
     * needs its own data object and a redraw after the data changes.
     */
    public final LineChart lcSpecificBp;

    public final LineChart lcSpecificBr;

    public final LineChart lcSpecificEcg;

    public final LineChart lcSpecificHr;

    public final LineChart lcSpecificHrv;

    public final LineChart lcSpecificMet;

    public final LineChart lcSpecificStress;

    public final LineChart lcSpecificSugar;

    public final LineChart lcSpecificTemp;

    public final LinearLayout loadingLayout;

    /**
     * A pull-to-refresh container from the SmartRefreshLayout library.
     */
    public final SmartRefreshLayout refreshLayout;

    public final RelativeLayout rvToolbar;

    public final ThemeTextView tvBoTime;

    public final ThemeTextView tvBoValue;

    public final ThemeTextView tvConn;

    public final ThemeTextView tvFatigueStatus;

    public final ThemeTextView tvFatigueTime;

    public final ThemeTextView tvFatigueValue;

    public final ThemeTextView tvHeartTime;

    public final ThemeTextView tvHeartValue;

    public final ThemeTextView tvHrvStatus;

    public final ThemeTextView tvHrvTime;

    public final ThemeTextView tvHrvValue;

    public final ThemeTextView tvQuote;

    public final ThemeTextView tvSpecificTempTime;

    public final ThemeTextView tvSpecificTempUnit;

    public final ThemeTextView tvSpecificTempValue;

    /**
     * A plain View, so only View methods such as visibility and click handling are available here.
     */
    public final View viewSpecificBoDetail;

    /**
     * The parameters after root follow the field order. Runs of fifteen ImageView and fifteen
     * ThemeTextView parameters mean two swapped arguments still compile and silently bind the
     * wrong views, so the call site must keep this exact order.
     */
    public FragmentMiraRioBinding(DataBindingComponent component, View root, SuperBanner banner, LinearLayout bannerLayout, BarChart bcSpecificBo, BarChart bcSpecificCalorie, BarChart bcSpecificDistance, BarChart bcSpecificExercise, BarChart bcSpecificSleep, BarChart bcSpecificStep, DateSelectView dateSelectView, ImageView imgSpecificBpSwitch, ImageView imgSpecificBrSwitch, ImageView imgSpecificCalorieSwitch, ImageView imgSpecificDistanceSwitch, ImageView imgSpecificEcgSwitch, ImageView imgSpecificExerciseSwitch, ImageView imgSpecificHeartSwitch, ImageView imgSpecificHrvSwitch, ImageView imgSpecificMetSwitch, ImageView imgSpecificPoSwitch, ImageView imgSpecificSleepSwitch, ImageView imgSpecificStepSwitch, ImageView imgSpecificStressSwitch, ImageView imgSpecificSugarSwitch, ImageView imgSpecificTempSwitch, LinearLayout indicatorLayout, LineChart lcSpecificBp, LineChart lcSpecificBr, LineChart lcSpecificEcg, LineChart lcSpecificHr, LineChart lcSpecificHrv, LineChart lcSpecificMet, LineChart lcSpecificStress, LineChart lcSpecificSugar, LineChart lcSpecificTemp, LinearLayout loadingLayout, SmartRefreshLayout refreshLayout, RelativeLayout rvToolbar, ThemeTextView tvBoTime, ThemeTextView tvBoValue, ThemeTextView tvConn, ThemeTextView tvFatigueStatus, ThemeTextView tvFatigueTime, ThemeTextView tvFatigueValue, ThemeTextView tvHeartTime, ThemeTextView tvHeartValue, ThemeTextView tvHrvStatus, ThemeTextView tvHrvTime, ThemeTextView tvHrvValue, ThemeTextView tvQuote, ThemeTextView tvSpecificTempTime, ThemeTextView tvSpecificTempUnit, ThemeTextView tvSpecificTempValue, View viewSpecificBoDetail) {
        // The zero declares no observable local fields for ViewDataBinding to track. The cast to
        // Object matches that constructor's parameter type.
        super((Object) component, root, 0);
        this.banner = banner;
        this.bannerLayout = bannerLayout;
        this.bcSpecificBo = bcSpecificBo;
        this.bcSpecificCalorie = bcSpecificCalorie;
        this.bcSpecificDistance = bcSpecificDistance;
        this.bcSpecificExercise = bcSpecificExercise;
        this.bcSpecificSleep = bcSpecificSleep;
        this.bcSpecificStep = bcSpecificStep;
        this.dateSelectView = dateSelectView;
        this.imgSpecificBpSwitch = imgSpecificBpSwitch;
        this.imgSpecificBrSwitch = imgSpecificBrSwitch;
        this.imgSpecificCalorieSwitch = imgSpecificCalorieSwitch;
        this.imgSpecificDistanceSwitch = imgSpecificDistanceSwitch;
        this.imgSpecificEcgSwitch = imgSpecificEcgSwitch;
        this.imgSpecificExerciseSwitch = imgSpecificExerciseSwitch;
        this.imgSpecificHeartSwitch = imgSpecificHeartSwitch;
        this.imgSpecificHrvSwitch = imgSpecificHrvSwitch;
        this.imgSpecificMetSwitch = imgSpecificMetSwitch;
        this.imgSpecificPoSwitch = imgSpecificPoSwitch;
        this.imgSpecificSleepSwitch = imgSpecificSleepSwitch;
        this.imgSpecificStepSwitch = imgSpecificStepSwitch;
        this.imgSpecificStressSwitch = imgSpecificStressSwitch;
        this.imgSpecificSugarSwitch = imgSpecificSugarSwitch;
        this.imgSpecificTempSwitch = imgSpecificTempSwitch;
        this.indicatorLayout = indicatorLayout;
        this.lcSpecificBp = lcSpecificBp;
        this.lcSpecificBr = lcSpecificBr;
        this.lcSpecificEcg = lcSpecificEcg;
        this.lcSpecificHr = lcSpecificHr;
        this.lcSpecificHrv = lcSpecificHrv;
        this.lcSpecificMet = lcSpecificMet;
        this.lcSpecificStress = lcSpecificStress;
        this.lcSpecificSugar = lcSpecificSugar;
        this.lcSpecificTemp = lcSpecificTemp;
        this.loadingLayout = loadingLayout;
        this.refreshLayout = refreshLayout;
        this.rvToolbar = rvToolbar;
        this.tvBoTime = tvBoTime;
        this.tvBoValue = tvBoValue;
        this.tvConn = tvConn;
        this.tvFatigueStatus = tvFatigueStatus;
        this.tvFatigueTime = tvFatigueTime;
        this.tvFatigueValue = tvFatigueValue;
        this.tvHeartTime = tvHeartTime;
        this.tvHeartValue = tvHeartValue;
        this.tvHrvStatus = tvHrvStatus;
        this.tvHrvTime = tvHrvTime;
        this.tvHrvValue = tvHrvValue;
        this.tvQuote = tvQuote;
        this.tvSpecificTempTime = tvSpecificTempTime;
        this.tvSpecificTempUnit = tvSpecificTempUnit;
        this.tvSpecificTempValue = tvSpecificTempValue;
        // After this final assignment every field holds its view, and because all are final none
        // can be replaced for the life of the binding.
        this.viewSpecificBoDetail = viewSpecificBoDetail;
    }

}
