/*
 * Exposes the layout's single TextView as a final field for callers to use directly, with no data
 * expressions behind it.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;

/**
 * Binding of layout activity_new_custom_dial_include_direction_title: one final field per view its users touch.
 */
public abstract class ActivityNewCustomDialIncludeDirectionTitleBinding extends ViewDataBinding {

    public final TextView directionTime;


    /**
     * Passes 0 observed local fields to ViewDataBinding, so no field is ever watched for changes.
     */
    public ActivityNewCustomDialIncludeDirectionTitleBinding(DataBindingComponent component, View root, TextView directionTime) {
        super((Object) component, root, 0);
        this.directionTime = directionTime;
    }

}
