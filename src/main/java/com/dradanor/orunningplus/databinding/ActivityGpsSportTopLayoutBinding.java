/*
 * Holds a direct reference to the layout's TopMessageView, assigned once in the constructor.
 * Passing 0 to the base constructor registers no observable fields.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_gps_sport_top_layout: one final field per view its users touch.
 */
public abstract class ActivityGpsSportTopLayoutBinding extends ViewDataBinding {

    public final com.dradanor.orunningplus.view.TopMessageView messageView;


    public ActivityGpsSportTopLayoutBinding(DataBindingComponent component, View root, com.dradanor.orunningplus.view.TopMessageView messageView) {
        super((Object) component, root, 0);
        this.messageView = messageView;
    }

}
