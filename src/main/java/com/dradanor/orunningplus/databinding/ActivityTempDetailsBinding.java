package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_temp_details: one final field per view its users touch.
 */
public abstract class ActivityTempDetailsBinding extends ViewDataBinding {


    public ActivityTempDetailsBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}
