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


    public final LinearLayout googleFitFrameLayout;


    public final LinearLayout healthConnectFrameLayout;


    public final ToolbarCommonBinding includeToolbar;

    public final LinearLayout mainLayout;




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


    public ActivityAutomaticDataSharingBinding(DataBindingComponent component, View root, LinearLayout googleFitFrameLayout, LinearLayout healthConnectFrameLayout, ToolbarCommonBinding includeToolbar, LinearLayout mainLayout, LinearLayout stravaLayout, SwitchButton stravaSwitch, TextView tvAutomaticShareTip1, TextView tvAutomaticShareTitle, TextView tvShareTitle, TextView tvSportShare1, TextView tvSportShare2, TextView tvSportShare3, TextView tvSportShare4, TextView tvTip1) {
        super((Object) component, root, 0);
        this.googleFitFrameLayout = googleFitFrameLayout;
        this.healthConnectFrameLayout = healthConnectFrameLayout;
        this.includeToolbar = includeToolbar;
        this.mainLayout = mainLayout;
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


    /** Data-binding variable flag (the layout holds no expression that reads it). */
    protected Integer mFlag;

    public Integer getFlag() { return mFlag; }

    public void setFlag(Integer flag) { mFlag = flag; }

    /** Data-binding variable healthPermission (the layout holds no expression that reads it). */
    protected Boolean mHealthPermission;

    public Boolean getHealthPermission() { return mHealthPermission; }

    public void setHealthPermission(Boolean healthPermission) { mHealthPermission = healthPermission; }

    /** Data-binding variable stravaAuthorized (the layout holds no expression that reads it). */
    protected Boolean mStravaAuthorized;

    public Boolean getStravaAuthorized() { return mStravaAuthorized; }

    public void setStravaAuthorized(Boolean stravaAuthorized) { mStravaAuthorized = stravaAuthorized; }

    /** Data-binding variable googleFitState (the layout holds no expression that reads it). */
    protected Boolean mGoogleFitState;

    public Boolean getGoogleFitState() { return mGoogleFitState; }

    public void setGoogleFitState(Boolean googleFitState) { mGoogleFitState = googleFitState; }

    /** Data-binding variable googleFitOpen (the layout holds no expression that reads it). */
    protected Boolean mGoogleFitOpen;

    public Boolean getGoogleFitOpen() { return mGoogleFitOpen; }

    public void setGoogleFitOpen(Boolean googleFitOpen) { mGoogleFitOpen = googleFitOpen; }

    /** Data-binding variable permissionsGranted (the layout holds no expression that reads it). */
    protected Boolean mPermissionsGranted;

    public Boolean getPermissionsGranted() { return mPermissionsGranted; }

    public void setPermissionsGranted(Boolean permissionsGranted) { mPermissionsGranted = permissionsGranted; }

}
