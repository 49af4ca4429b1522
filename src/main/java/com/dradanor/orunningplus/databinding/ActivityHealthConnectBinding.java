package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;

/**
 * Binding of layout activity_health_connect: one final field per view its users touch.
 */
public abstract class ActivityHealthConnectBinding extends ViewDataBinding {

    public final TextView text;


    public ActivityHealthConnectBinding(DataBindingComponent component, View root, TextView text) {
        super((Object) component, root, 0);
        this.text = text;
    }

}
