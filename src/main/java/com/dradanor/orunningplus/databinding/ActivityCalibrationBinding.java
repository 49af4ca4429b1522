/*
 * Stores ten views of the calibration screen in fields a to j, including a ToolbarCommonBinding in
 * c and six TextViews in e to j; the constructor sets each one once.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;

/**
 * Binding of layout activity_calibration: one final field per view its users touch.
 */
public abstract class ActivityCalibrationBinding extends ViewDataBinding {

    public final View a;

    public final View b;

    public final ToolbarCommonBinding c;

    public final View d;

    public final TextView e;

    public final TextView f;

    public final TextView g;

    public final TextView h;

    public final TextView i;

    public final TextView j;


    public ActivityCalibrationBinding(DataBindingComponent component, View root, View a, View b, ToolbarCommonBinding c, View d, TextView e, TextView f, TextView g, TextView h, TextView i, TextView j) {
        // The root goes to the base class with 0 observed fields; the ten views are kept only in
        // the fields below.
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }

}
