/*
 * Declares a binding with two stored views: a LinearLayout container and a device-state view typed
 * only as View. The constructor records both in final fields and registers no observable fields.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;

/**
 * Binding of layout activity_gps_sport_layout_sport_data: one final field per view its users touch.
 */
public abstract class ActivityGpsSportLayoutSportDataBinding extends ViewDataBinding {

    public final LinearLayout dataContainer;

    public final View deviceStateView;


    public ActivityGpsSportLayoutSportDataBinding(DataBindingComponent component, View root, LinearLayout dataContainer, View deviceStateView) {
        super((Object) component, root, 0);
        this.dataContainer = dataContainer;
        this.deviceStateView = deviceStateView;
    }

}
