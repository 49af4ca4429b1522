package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_health_connect_complete: one final field per view its users touch.
 */
public abstract class ActivityHealthConnectCompleteBinding extends ViewDataBinding {


    public ActivityHealthConnectCompleteBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}
