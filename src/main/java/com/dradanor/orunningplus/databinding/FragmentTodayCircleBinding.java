package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import com.dradanor.orunningplus.view.progress.ProgressCircle;

/**
 * Binding of layout fragment_today_circle: one final field per view its users touch.
 */
public abstract class FragmentTodayCircleBinding extends ViewDataBinding {

    public final View bannerView;

    public final DateSelectView dateSelectView;

    public final ProgressCircle distanceCircle;

    public final ImageView ivAlert;

    public final ImageView ivConnectState;

    public final ImageView ivDeviceIcon;

    public final ImageView ivSportIcon;

    public final ImageView ivToolbarIcon;

    public final View pc1;

    public final View pc10;

    public final View pc11;

    public final View pc12;

    public final View pc13;

    public final View pc14;

    public final View pc15;

    public final View pc16;

    public final View pc17;

    public final View pc18;

    public final View pc2;

    public final View pc3;

    public final View pc4;

    public final View pc5;

    public final View pc6;

    public final View pc7;

    public final View pc8;

    public final View pc9;

    public final ProgressCircle pcDistance;

    public final View pcSport;

    public final View refreshHeader;

    public final View refreshLayout;

    public final ProgressCircle stepCircle;

    public final TextView tvBattery;

    public final TextView tvDeviceName;

    public final TextView tvTitle;

    public final View viewContent;

    public final View viewHeaderBg;

    public final View viewNoSportData;

    public final View viewSportData;

    public final View viewSportEntry;

    public final View viewToolbar;


    public FragmentTodayCircleBinding(DataBindingComponent component, View root, View bannerView, DateSelectView dateSelectView, ProgressCircle distanceCircle, ImageView ivAlert, ImageView ivConnectState, ImageView ivDeviceIcon, ImageView ivSportIcon, ImageView ivToolbarIcon, View pc1, View pc10, View pc11, View pc12, View pc13, View pc14, View pc15, View pc16, View pc17, View pc18, View pc2, View pc3, View pc4, View pc5, View pc6, View pc7, View pc8, View pc9, ProgressCircle pcDistance, View pcSport, View refreshHeader, View refreshLayout, ProgressCircle stepCircle, TextView tvBattery, TextView tvDeviceName, TextView tvTitle, View viewContent, View viewHeaderBg, View viewNoSportData, View viewSportData, View viewSportEntry, View viewToolbar) {
        super((Object) component, root, 0);
        this.bannerView = bannerView;
        this.dateSelectView = dateSelectView;
        this.distanceCircle = distanceCircle;
        this.ivAlert = ivAlert;
        this.ivConnectState = ivConnectState;
        this.ivDeviceIcon = ivDeviceIcon;
        this.ivSportIcon = ivSportIcon;
        this.ivToolbarIcon = ivToolbarIcon;
        this.pc1 = pc1;
        this.pc10 = pc10;
        this.pc11 = pc11;
        this.pc12 = pc12;
        this.pc13 = pc13;
        this.pc14 = pc14;
        this.pc15 = pc15;
        this.pc16 = pc16;
        this.pc17 = pc17;
        this.pc18 = pc18;
        this.pc2 = pc2;
        this.pc3 = pc3;
        this.pc4 = pc4;
        this.pc5 = pc5;
        this.pc6 = pc6;
        this.pc7 = pc7;
        this.pc8 = pc8;
        this.pc9 = pc9;
        this.pcDistance = pcDistance;
        this.pcSport = pcSport;
        this.refreshHeader = refreshHeader;
        this.refreshLayout = refreshLayout;
        this.stepCircle = stepCircle;
        this.tvBattery = tvBattery;
        this.tvDeviceName = tvDeviceName;
        this.tvTitle = tvTitle;
        this.viewContent = viewContent;
        this.viewHeaderBg = viewHeaderBg;
        this.viewNoSportData = viewNoSportData;
        this.viewSportData = viewSportData;
        this.viewSportEntry = viewSportEntry;
        this.viewToolbar = viewToolbar;
    }

}
