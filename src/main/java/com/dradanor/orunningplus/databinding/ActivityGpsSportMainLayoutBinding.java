/*
 * Declares a binding for a layout with three stored TextViews. The constructor keeps each in a
 * final field of the matching name and passes the root to ViewDataBinding with no observable
 * fields.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;

/**
 * Binding of layout activity_gps_sport_main_layout: one final field per view its users touch.
 */
public abstract class ActivityGpsSportMainLayoutBinding extends ViewDataBinding {

    public final TextView selectedValueText;

    public final TextView timeText;

    public final TextView timeTextLarge;


    public ActivityGpsSportMainLayoutBinding(DataBindingComponent component, View root, TextView selectedValueText, TextView timeText, TextView timeTextLarge) {
        // The count of 0 means no observed fields, and the cast selects the Object-taking
        // constructor.
        super((Object) component, root, 0);
        this.selectedValueText = selectedValueText;
        this.timeText = timeText;
        this.timeTextLarge = timeTextLarge;
    }

}
