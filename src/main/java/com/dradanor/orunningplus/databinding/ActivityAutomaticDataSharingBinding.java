package com.dradanor.orunningplus.databinding;

import com.suke.widget.SwitchButton;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

/**
 * Binding of layout activity_automatic_data_sharing: one final field per view its users touch.
 */
public abstract class ActivityAutomaticDataSharingBinding extends ViewDataBinding {

    public final FrameLayout flag;

    public final LinearLayout googleFitFrameLayout;

    public final View googleFitState;

    public final LinearLayout healthConnectFrameLayout;

    public final View healthPermission;

    public final ToolbarCommonBinding includeToolbar;

    public final LinearLayout mainLayout;

    public final View setGoogleFitOpen;

    public final View setPermissionsGranted;

    public final View stravaAuthorized;

    public final LinearLayout stravaLayout;

    public final SwitchButton stravaSwitch;

    public final TextView tvAutomaticShareTip1;

    public final TextView tvAutomaticShareTitle;

    public final TextView tvShareTitle;

    public final TextView tvSportShare1;

    public final TextView tvSportShare2;

    public final TextView tvSportShare3;

    public final TextView tvSportShare4;

    public final TextView tvTip1;


    public ActivityAutomaticDataSharingBinding(DataBindingComponent component, View root, FrameLayout flag, LinearLayout googleFitFrameLayout, View googleFitState, LinearLayout healthConnectFrameLayout, View healthPermission, ToolbarCommonBinding includeToolbar, LinearLayout mainLayout, View setGoogleFitOpen, View setPermissionsGranted, View stravaAuthorized, LinearLayout stravaLayout, SwitchButton stravaSwitch, TextView tvAutomaticShareTip1, TextView tvAutomaticShareTitle, TextView tvShareTitle, TextView tvSportShare1, TextView tvSportShare2, TextView tvSportShare3, TextView tvSportShare4, TextView tvTip1) {
        super((Object) component, root, 0);
        this.flag = flag;
        this.googleFitFrameLayout = googleFitFrameLayout;
        this.googleFitState = googleFitState;
        this.healthConnectFrameLayout = healthConnectFrameLayout;
        this.healthPermission = healthPermission;
        this.includeToolbar = includeToolbar;
        this.mainLayout = mainLayout;
        this.setGoogleFitOpen = setGoogleFitOpen;
        this.setPermissionsGranted = setPermissionsGranted;
        this.stravaAuthorized = stravaAuthorized;
        this.stravaLayout = stravaLayout;
        this.stravaSwitch = stravaSwitch;
        this.tvAutomaticShareTip1 = tvAutomaticShareTip1;
        this.tvAutomaticShareTitle = tvAutomaticShareTitle;
        this.tvShareTitle = tvShareTitle;
        this.tvSportShare1 = tvSportShare1;
        this.tvSportShare2 = tvSportShare2;
        this.tvSportShare3 = tvSportShare3;
        this.tvSportShare4 = tvSportShare4;
        this.tvTip1 = tvTip1;
    }

}
