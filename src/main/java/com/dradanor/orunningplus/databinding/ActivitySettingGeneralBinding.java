/*
 * Gives a screen typed access to layout activity_setting_general: three plain View items and an
 * included ToolbarCommonBinding, each passed in by the caller and kept in a final field.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_setting_general: one final field per view its users touch.
 */
public abstract class ActivitySettingGeneralBinding extends ViewDataBinding {

    public final View firstItem;

    public final ToolbarCommonBinding includeToolbar;

    public final View secondItem;

    public final View thirdItem;


    public ActivitySettingGeneralBinding(DataBindingComponent component, View root, View firstItem, ToolbarCommonBinding includeToolbar, View secondItem, View thirdItem) {
        // Each argument is stored as given, with no null check. firstItem, secondItem and
        // thirdItem all have type View, so swapped arguments still compile.
        super((Object) component, root, 0);
        this.firstItem = firstItem;
        this.includeToolbar = includeToolbar;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
    }

}
