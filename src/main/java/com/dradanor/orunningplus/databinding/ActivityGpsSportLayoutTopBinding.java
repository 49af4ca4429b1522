package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;

/**
 * Binding of layout activity_gps_sport_layout_top: one final field per view its users touch.
 */
public abstract class ActivityGpsSportLayoutTopBinding extends ViewDataBinding {

    public final LinearLayout llConnectTip;


    public ActivityGpsSportLayoutTopBinding(DataBindingComponent component, View root, LinearLayout llConnectTip) {
        super((Object) component, root, 0);
        this.llConnectTip = llConnectTip;
    }

}
