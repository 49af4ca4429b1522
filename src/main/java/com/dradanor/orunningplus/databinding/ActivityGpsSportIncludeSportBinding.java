package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_gps_sport_include_sport: one final field per view its users touch.
 */
public abstract class ActivityGpsSportIncludeSportBinding extends ViewDataBinding {


    public ActivityGpsSportIncludeSportBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}
