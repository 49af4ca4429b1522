package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;

/**
 * Binding of layout activity_gps_sport_compact_panel: one final field per view its users touch.
 */
public abstract class ActivityGpsSportCompactPanelBinding extends ViewDataBinding {

    public final TextView tvDuration;


    public ActivityGpsSportCompactPanelBinding(DataBindingComponent component, View root, TextView tvDuration) {
        super((Object) component, root, 0);
        this.tvDuration = tvDuration;
    }

}
