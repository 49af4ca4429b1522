package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;

/**
 * Binding of layout activity_gps_sport_mini_layout: one final field per view its users touch.
 */
public abstract class ActivityGpsSportMiniLayoutBinding extends ViewDataBinding {

    public final TextView timeText;


    public ActivityGpsSportMiniLayoutBinding(DataBindingComponent component, View root, TextView timeText) {
        super((Object) component, root, 0);
        this.timeText = timeText;
    }

}
