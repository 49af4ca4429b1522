package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;

/**
 * Binding of layout activity_gps_sport_layout_control: one final field per view its users touch.
 */
public abstract class ActivityGpsSportLayoutControlBinding extends ViewDataBinding {

    public final ImageView ivWarning;


    public ActivityGpsSportLayoutControlBinding(DataBindingComponent component, View root, ImageView ivWarning) {
        super((Object) component, root, 0);
        this.ivWarning = ivWarning;
    }

}
