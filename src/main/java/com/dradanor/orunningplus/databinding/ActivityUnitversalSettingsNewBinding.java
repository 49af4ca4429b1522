/*
 * Holds final references to the included ToolbarCommonBinding, the RecyclerView list and the
 * LinearLayout mainLayout of the activity_unitversal_settings_new layout, all set once in the
 * constructor.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_unitversal_settings_new: one final field per view its users touch.
 */
public abstract class ActivityUnitversalSettingsNewBinding extends ViewDataBinding {

    public final ToolbarCommonBinding includeToolbar;

    public final RecyclerView list;

    public final LinearLayout mainLayout;


    /**
     * This passes 0 observed fields. The arguments map to slots 1 to 3 in the order given and are
     * stored unchanged.
     */
    public ActivityUnitversalSettingsNewBinding(DataBindingComponent component, View root, ToolbarCommonBinding includeToolbar, RecyclerView list, LinearLayout mainLayout) {
        super((Object) component, root, 0);
        this.includeToolbar = includeToolbar;
        this.list = list;
        this.mainLayout = mainLayout;
    }

}
