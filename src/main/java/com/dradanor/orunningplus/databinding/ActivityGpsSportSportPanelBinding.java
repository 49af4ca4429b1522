/*
 * Holds direct references to three TextViews of a layout, each assigned once in the constructor.
 * The Impl subclass adds the dirty-flag handling.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;

/**
 * Binding of layout activity_gps_sport_sport_panel: one final field per view its users touch.
 */
public abstract class ActivityGpsSportSportPanelBinding extends ViewDataBinding {

    public final TextView tvDuration;

    public final TextView tvDurationFull;

    public final TextView tvSelectedValue;


    public ActivityGpsSportSportPanelBinding(DataBindingComponent component, View root, TextView tvDuration, TextView tvDurationFull, TextView tvSelectedValue) {
        // The 0 is the local field count, so no observable field is registered with the base
        // class.
        super((Object) component, root, 0);
        this.tvDuration = tvDuration;
        this.tvDurationFull = tvDurationFull;
        this.tvSelectedValue = tvSelectedValue;
    }

}
