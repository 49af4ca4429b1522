package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;
import com.dradanor.orunningplus.view.superbanner.SuperBanner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of layout fragment_mira_rio: one final field per view its users touch.
 */
public abstract class FragmentMiraRioBinding extends ViewDataBinding {

    public final SuperBanner banner;

    public final LinearLayout bannerLayout;

    public final View bcSpecificBo;

    public final View bcSpecificCalorie;

    public final View bcSpecificDistance;

    public final View bcSpecificExercise;

    public final View bcSpecificSleep;

    public final View bcSpecificStep;

    public final DateSelectTodayView dateSelectView;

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

    public final View lcSpecificBp;

    public final View lcSpecificBr;

    public final View lcSpecificEcg;

    public final View lcSpecificHr;

    public final View lcSpecificHrv;

    public final View lcSpecificMet;

    public final View lcSpecificStress;

    public final View lcSpecificSugar;

    public final View lcSpecificTemp;

    public final SmartRefreshLayout refreshLayout;

    public final RecyclerView rvToolbar;

    public final TextView tvConn;

    public final TextView tvQuote;

    public final TextView tvSpecificTempTime;

    public final TextView tvSpecificTempUnit;

    public final TextView tvSpecificTempValue;

    public final View viewSpecificBoDetail;


    public FragmentMiraRioBinding(DataBindingComponent component, View root, SuperBanner banner, LinearLayout bannerLayout, View bcSpecificBo, View bcSpecificCalorie, View bcSpecificDistance, View bcSpecificExercise, View bcSpecificSleep, View bcSpecificStep, DateSelectTodayView dateSelectView, ImageView imgSpecificBpSwitch, ImageView imgSpecificBrSwitch, ImageView imgSpecificCalorieSwitch, ImageView imgSpecificDistanceSwitch, ImageView imgSpecificEcgSwitch, ImageView imgSpecificExerciseSwitch, ImageView imgSpecificHeartSwitch, ImageView imgSpecificHrvSwitch, ImageView imgSpecificMetSwitch, ImageView imgSpecificPoSwitch, ImageView imgSpecificSleepSwitch, ImageView imgSpecificStepSwitch, ImageView imgSpecificStressSwitch, ImageView imgSpecificSugarSwitch, ImageView imgSpecificTempSwitch, LinearLayout indicatorLayout, View lcSpecificBp, View lcSpecificBr, View lcSpecificEcg, View lcSpecificHr, View lcSpecificHrv, View lcSpecificMet, View lcSpecificStress, View lcSpecificSugar, View lcSpecificTemp, SmartRefreshLayout refreshLayout, RecyclerView rvToolbar, TextView tvConn, TextView tvQuote, TextView tvSpecificTempTime, TextView tvSpecificTempUnit, TextView tvSpecificTempValue, View viewSpecificBoDetail) {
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
        this.refreshLayout = refreshLayout;
        this.rvToolbar = rvToolbar;
        this.tvConn = tvConn;
        this.tvQuote = tvQuote;
        this.tvSpecificTempTime = tvSpecificTempTime;
        this.tvSpecificTempUnit = tvSpecificTempUnit;
        this.tvSpecificTempValue = tvSpecificTempValue;
        this.viewSpecificBoDetail = viewSpecificBoDetail;
    }

}
