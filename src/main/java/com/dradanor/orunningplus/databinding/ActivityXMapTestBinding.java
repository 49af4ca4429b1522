package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_x_map_test: one final field per view its users touch.
 */
public abstract class ActivityXMapTestBinding extends ViewDataBinding {

    public final ToolbarCommonBinding includeToolbar;


    public ActivityXMapTestBinding(DataBindingComponent component, View root, ToolbarCommonBinding includeToolbar) {
        super((Object) component, root, 0);
        this.includeToolbar = includeToolbar;
    }

}
