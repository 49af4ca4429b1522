package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_gps_sport_mini_layout: one final field per view its users touch.
 */
public abstract class ActivityGpsSportMiniLayoutBinding extends ViewDataBinding {


    public ActivityGpsSportMiniLayoutBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}
