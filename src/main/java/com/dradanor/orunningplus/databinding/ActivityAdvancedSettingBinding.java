package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_advanced_setting: the title bar (included with the id toolbar) and
 * the list of advanced settings.
 */
public abstract class ActivityAdvancedSettingBinding extends ViewDataBinding {

    public final RecyclerView rvAdvanced;

    public final ToolbarCommonBinding toolbar;


    public ActivityAdvancedSettingBinding(DataBindingComponent component, View root, RecyclerView rvAdvanced, ToolbarCommonBinding toolbar) {
        super((Object) component, root, 0);
        this.rvAdvanced = rvAdvanced;
        this.toolbar = toolbar;
    }

}
