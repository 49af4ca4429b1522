/*
 * Holds the four views of the GPS sport control layout: two buttons, a progress bar and a linear
 * layout, each assigned once by the constructor.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * Binding of layout activity_gps_sport_control_layout: one final field per view its users touch.
 */
public abstract class ActivityGpsSportControlLayoutBinding extends ViewDataBinding {

    public final Button endButton;

    public final Button pauseButton;

    /**
     * Named as a layout but typed as a ProgressBar.
     */
    public final ProgressBar progressLayout;

    /**
     * Named like progressLayout but holds a LinearLayout.
     */
    public final LinearLayout resumeLayout;


    public ActivityGpsSportControlLayoutBinding(DataBindingComponent component, View root, Button endButton, Button pauseButton, ProgressBar progressLayout, LinearLayout resumeLayout) {
        // The Object cast selects that ViewDataBinding constructor overload, and the 0 means no
        // observable fields are tracked.
        super((Object) component, root, 0);
        this.endButton = endButton;
        this.pauseButton = pauseButton;
        this.progressLayout = progressLayout;
        this.resumeLayout = resumeLayout;
    }

}
