package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;

/**
 * Binding of layout activity_gps_sport_include_sport_data: one final field per view its users touch.
 */
public abstract class ActivityGpsSportIncludeSportDataBinding extends ViewDataBinding {

    public final TextView tvPace;


    public ActivityGpsSportIncludeSportDataBinding(DataBindingComponent component, View root, TextView tvPace) {
        super((Object) component, root, 0);
        this.tvPace = tvPace;
    }

}
