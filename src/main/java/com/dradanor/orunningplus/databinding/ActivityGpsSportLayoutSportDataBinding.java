package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_gps_sport_layout_sport_data: one final field per view its users touch.
 */
public abstract class ActivityGpsSportLayoutSportDataBinding extends ViewDataBinding {


    public ActivityGpsSportLayoutSportDataBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}
