package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout activity_route_punctuation_search: one final field per view.
 */
public abstract class ActivityRoutePunctuationSearchBinding extends ViewDataBinding {

    public final androidx.cardview.widget.CardView cvLanlngAutomaticPlanningMeasurementBottom;

    public final android.widget.ImageView ivAutomaticPlanningRoutes;

    public final android.widget.ImageView ivBackAutomaticPianningToolba;

    public final android.widget.ImageView ivBackAutomaticPianningToolbarCommon;

    public final android.widget.ImageView ivRouteQidian;

    public final android.widget.ImageView ivRouteZhongdian;

    public final android.widget.LinearLayout llAutomaticPianningConvert;

    public final android.widget.LinearLayout llAutomaticPianningToolbarCommon;

    public final android.widget.LinearLayout llDituAutomaticPlanningRoutes;

    public final android.widget.RelativeLayout mboundView0;

    public final androidx.recyclerview.widget.RecyclerView rlFavoriteCity;

    public final android.widget.RelativeLayout rlIconDituAutomaticPlanningRoutes;

    public final androidx.recyclerview.widget.RecyclerView rlIconDituAutomaticPlanningSearch;

    public final androidx.recyclerview.widget.RecyclerView rvIconDituAutomaticPlanningRoutes;

    public final android.widget.SearchView svCityAutomaticPianningToolbarCommon;

    public final android.widget.SearchView svCityAutomaticPianningZhongdian;

    public final com.dradanor.orunningplus.view.them.ThemeTextView tvAutomaticPlanningRoutes2;

    public final com.dradanor.orunningplus.view.them.ThemeTextView tvMapMeasurementBack;

    public final com.dradanor.orunningplus.view.them.ThemeTextView tvMapMeasurementCorporation;

    public final com.dradanor.orunningplus.view.them.ThemeTextView tvMapMeasurementHome;

    public final com.dradanor.orunningplus.view.them.ThemeTextView tvMapMeasurementValue;

    public final com.dradanor.orunningplus.view.them.ThemeTextView tvMapMyLocation;

    public ActivityRoutePunctuationSearchBinding(DataBindingComponent bindingComponent, View root, androidx.cardview.widget.CardView cvLanlngAutomaticPlanningMeasurementBottom, android.widget.ImageView ivAutomaticPlanningRoutes, android.widget.ImageView ivBackAutomaticPianningToolba, android.widget.ImageView ivBackAutomaticPianningToolbarCommon, android.widget.ImageView ivRouteQidian, android.widget.ImageView ivRouteZhongdian, android.widget.LinearLayout llAutomaticPianningConvert, android.widget.LinearLayout llAutomaticPianningToolbarCommon, android.widget.LinearLayout llDituAutomaticPlanningRoutes, android.widget.RelativeLayout mboundView0, androidx.recyclerview.widget.RecyclerView rlFavoriteCity, android.widget.RelativeLayout rlIconDituAutomaticPlanningRoutes, androidx.recyclerview.widget.RecyclerView rlIconDituAutomaticPlanningSearch, androidx.recyclerview.widget.RecyclerView rvIconDituAutomaticPlanningRoutes, android.widget.SearchView svCityAutomaticPianningToolbarCommon, android.widget.SearchView svCityAutomaticPianningZhongdian, com.dradanor.orunningplus.view.them.ThemeTextView tvAutomaticPlanningRoutes2, com.dradanor.orunningplus.view.them.ThemeTextView tvMapMeasurementBack, com.dradanor.orunningplus.view.them.ThemeTextView tvMapMeasurementCorporation, com.dradanor.orunningplus.view.them.ThemeTextView tvMapMeasurementHome, com.dradanor.orunningplus.view.them.ThemeTextView tvMapMeasurementValue, com.dradanor.orunningplus.view.them.ThemeTextView tvMapMyLocation) {
        super((Object) bindingComponent, root, 0);
        this.cvLanlngAutomaticPlanningMeasurementBottom = cvLanlngAutomaticPlanningMeasurementBottom;
        this.ivAutomaticPlanningRoutes = ivAutomaticPlanningRoutes;
        this.ivBackAutomaticPianningToolba = ivBackAutomaticPianningToolba;
        this.ivBackAutomaticPianningToolbarCommon = ivBackAutomaticPianningToolbarCommon;
        this.ivRouteQidian = ivRouteQidian;
        this.ivRouteZhongdian = ivRouteZhongdian;
        this.llAutomaticPianningConvert = llAutomaticPianningConvert;
        this.llAutomaticPianningToolbarCommon = llAutomaticPianningToolbarCommon;
        this.llDituAutomaticPlanningRoutes = llDituAutomaticPlanningRoutes;
        this.mboundView0 = mboundView0;
        this.rlFavoriteCity = rlFavoriteCity;
        this.rlIconDituAutomaticPlanningRoutes = rlIconDituAutomaticPlanningRoutes;
        this.rlIconDituAutomaticPlanningSearch = rlIconDituAutomaticPlanningSearch;
        this.rvIconDituAutomaticPlanningRoutes = rvIconDituAutomaticPlanningRoutes;
        this.svCityAutomaticPianningToolbarCommon = svCityAutomaticPianningToolbarCommon;
        this.svCityAutomaticPianningZhongdian = svCityAutomaticPianningZhongdian;
        this.tvAutomaticPlanningRoutes2 = tvAutomaticPlanningRoutes2;
        this.tvMapMeasurementBack = tvMapMeasurementBack;
        this.tvMapMeasurementCorporation = tvMapMeasurementCorporation;
        this.tvMapMeasurementHome = tvMapMeasurementHome;
        this.tvMapMeasurementValue = tvMapMeasurementValue;
        this.tvMapMyLocation = tvMapMyLocation;
    }

}
