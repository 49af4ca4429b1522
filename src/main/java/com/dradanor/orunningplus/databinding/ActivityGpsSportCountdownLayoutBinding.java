package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;

/**
 * Binding of layout activity_gps_sport_countdown_layout: one final field per view its users touch.
 */
public abstract class ActivityGpsSportCountdownLayoutBinding extends ViewDataBinding {

    public final TextView countdownText;


    public ActivityGpsSportCountdownLayoutBinding(DataBindingComponent component, View root, TextView countdownText) {
        super((Object) component, root, 0);
        this.countdownText = countdownText;
    }

}
