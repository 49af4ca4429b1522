package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_gps_sport_layout_countdown: one final field per view its users touch.
 */
public abstract class ActivityGpsSportLayoutCountdownBinding extends ViewDataBinding {

    public final View countdownView;


    public ActivityGpsSportLayoutCountdownBinding(DataBindingComponent component, View root, View countdownView) {
        super((Object) component, root, 0);
        this.countdownView = countdownView;
    }

}
