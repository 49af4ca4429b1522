package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_gps_sport_include_bar: one final field per view its users touch.
 */
public abstract class ActivityGpsSportIncludeBarBinding extends ViewDataBinding {

    public final View tipView;


    public ActivityGpsSportIncludeBarBinding(DataBindingComponent component, View root, View tipView) {
        super((Object) component, root, 0);
        this.tipView = tipView;
    }

}
