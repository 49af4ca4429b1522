/*
 * Gives a screen typed access to the views of layout activity_setting_device. The constructor
 * takes the inflated root, a ToolbarCommonBinding and a SwitchCompat, and keeps each one in a
 * final field.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Binding of layout activity_setting_device: one final field per view its users touch.
 */
public abstract class ActivitySettingDeviceBinding extends ViewDataBinding {

    public final ToolbarCommonBinding a;

    public final SwitchCompat b;


    public ActivitySettingDeviceBinding(DataBindingComponent component, View root, ToolbarCommonBinding a, SwitchCompat b) {
        // The 0 is the number of observable fields that ViewDataBinding tracks for this binding,
        // so no field-change callbacks are set up.
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
    }

}
