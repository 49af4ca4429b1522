package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_gps_sport_include_map: one final field per view its users touch.
 */
public abstract class ActivityGpsSportIncludeMapBinding extends ViewDataBinding {


    public ActivityGpsSportIncludeMapBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}
