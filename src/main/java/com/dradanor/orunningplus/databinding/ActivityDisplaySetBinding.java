/*
 * Holds ten references, each assigned once in the constructor. Nine are named a to i, and one is
 * tvDisplayMode. Among them, b is a ToolbarCommonBinding and g is a SwitchButton from the suke
 * widget library; the rest are Views and TextViews. The base registers no observable fields.
 */
package com.dradanor.orunningplus.databinding;

import com.suke.widget.SwitchButton;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

/**
 * Binding of layout activity_display_set: one final field per view its users touch.
 */
public abstract class ActivityDisplaySetBinding extends ViewDataBinding {

    public final TextView a;

    /**
     * b is the only binding-typed field, so a subclass forwards the lifecycle calls to it.
     */
    public final ToolbarCommonBinding b;

    public final View c;

    public final View d;

    public final View e;

    public final View f;

    /**
     * g is typed as SwitchButton rather than a framework switch, so callers use that library's
     * API.
     */
    public final SwitchButton g;

    public final TextView h;

    public final TextView i;

    public final TextView tvDisplayMode;


    public ActivityDisplaySetBinding(DataBindingComponent component, View root, TextView a, ToolbarCommonBinding b, View c, View d, View e, View f, SwitchButton g, TextView h, TextView i, TextView tvDisplayMode) {
        // The local-field count 0 leaves the base with nothing to observe.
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
        this.tvDisplayMode = tvDisplayMode;
    }

}
