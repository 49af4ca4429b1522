package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_gps_sport_include_bar: one final field per view its users touch.
 */
public abstract class ActivityGpsSportIncludeBarBinding extends ViewDataBinding {


    public ActivityGpsSportIncludeBarBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}
