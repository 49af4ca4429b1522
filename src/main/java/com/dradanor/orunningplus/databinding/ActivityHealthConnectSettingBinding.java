package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

/**
 * Binding of layout activity_health_connect_setting: one final field per view its users touch.
 */
public abstract class ActivityHealthConnectSettingBinding extends ViewDataBinding {

    public final Button btnSetting;

    public final ToolbarCommonBinding includeToolbar;

    public final TextView tvContent;

    public final TextView tvSyncGoogleFit;

    public final TextView tvTitle;

    public final View viewBg;

    /** The Health Connect switch and the two rows it shows while on (used by the switch jobs). */
    public final View c;

    public final View d;

    public final SwitchCompat e;


    public ActivityHealthConnectSettingBinding(DataBindingComponent component, View root, Button btnSetting, ToolbarCommonBinding includeToolbar, TextView tvContent, TextView tvSyncGoogleFit, TextView tvTitle, View viewBg, View c, View d, SwitchCompat e) {
        super((Object) component, root, 0);
        this.btnSetting = btnSetting;
        this.includeToolbar = includeToolbar;
        this.tvContent = tvContent;
        this.tvSyncGoogleFit = tvSyncGoogleFit;
        this.tvTitle = tvTitle;
        this.viewBg = viewBg;
        this.c = c;
        this.d = d;
        this.e = e;
    }

}
