package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_plain_toolbar: one final field per view its users touch.
 */
public abstract class ActivityPlainToolbarBinding extends ViewDataBinding {

    public final ToolbarCommonBinding includeToolbar;


    public ActivityPlainToolbarBinding(DataBindingComponent component, View root, ToolbarCommonBinding includeToolbar) {
        super((Object) component, root, 0);
        this.includeToolbar = includeToolbar;
    }

}
