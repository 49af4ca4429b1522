/*
 * Holds final references to the watch-orientation layout's views and its included toolbar binding,
 * each set once in the constructor. The base class receives the root view and zero observed
 * fields. ActivityWatchOrientationBindingImpl adds the rebind logic, which only concerns the
 * toolbar.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of layout activity_watch_orientation: one final field per view its users touch.
 */
public abstract class ActivityWatchOrientationBinding extends ViewDataBinding {

    public final View backgroundView;

    public final TextView defaultOrientationHint;

    public final LinearLayout defaultOrientationLayout;

    public final View defaultOrientationView;

    public final ToolbarCommonBinding includeToolbar;

    public final TextView textOne;

    public final TextView textThree;

    public final TextView textTwo;

    public final TextView wearOrientationHint;

    public final LinearLayout wearOrientationLayout;

    public final View wearOrientationView;


    /**
     * Parameter order matches the Impl's viewIds slots; includeToolbar is the fifth view argument
     * and sits at slot 5.
     */
    public ActivityWatchOrientationBinding(DataBindingComponent component, View root, View backgroundView, TextView defaultOrientationHint, LinearLayout defaultOrientationLayout, View defaultOrientationView, ToolbarCommonBinding includeToolbar, TextView textOne, TextView textThree, TextView textTwo, TextView wearOrientationHint, LinearLayout wearOrientationLayout, View wearOrientationView) {
        // Zero observed fields means the base class registers no field listeners. The Object cast
        // selects the base constructor that takes an untyped component.
        super((Object) component, root, 0);
        this.backgroundView = backgroundView;
        this.defaultOrientationHint = defaultOrientationHint;
        this.defaultOrientationLayout = defaultOrientationLayout;
        this.defaultOrientationView = defaultOrientationView;
        this.includeToolbar = includeToolbar;
        this.textOne = textOne;
        this.textThree = textThree;
        this.textTwo = textTwo;
        this.wearOrientationHint = wearOrientationHint;
        this.wearOrientationLayout = wearOrientationLayout;
        this.wearOrientationView = wearOrientationView;
    }

}
