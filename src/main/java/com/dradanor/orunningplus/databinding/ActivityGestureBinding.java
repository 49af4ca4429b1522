/*
 * Holds final references to the gesture screen's background view, label, wrist switch and included
 * toolbar binding, set once by the constructor for screen code to use.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

/**
 * Binding of layout activity_gesture: one final field per view its users touch.
 */
public abstract class ActivityGestureBinding extends ViewDataBinding {

    public final View backgroundView;

    public final TextView gestureText;

    /**
     * A nested binding, not a view; ActivityGestureBindingImpl forwards its rebind, invalidation
     * and lifecycle calls to it.
     */
    public final ToolbarCommonBinding includeToolbar;

    public final SwitchCompat wristSwitch;


    public ActivityGestureBinding(DataBindingComponent component, View root, View backgroundView, TextView gestureText, ToolbarCommonBinding includeToolbar, SwitchCompat wristSwitch) {
        super((Object) component, root, 0);
        this.backgroundView = backgroundView;
        this.gestureText = gestureText;
        this.includeToolbar = includeToolbar;
        this.wristSwitch = wristSwitch;
    }

}
