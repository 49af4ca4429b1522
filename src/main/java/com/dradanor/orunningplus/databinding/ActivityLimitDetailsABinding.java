package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_limit_details_a: one final field per view its users touch.
 */
public abstract class ActivityLimitDetailsABinding extends ViewDataBinding {

    public final View b;


    public ActivityLimitDetailsABinding(DataBindingComponent component, View root, View b) {
        super((Object) component, root, 0);
        this.b = b;
    }

}
