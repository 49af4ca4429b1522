/*
 * Holds references to an included ToolbarCommonBinding in a, five plain Views b to f, and two
 * TextViews g and h, each assigned once in the constructor. The Impl subclass forwards binding
 * calls to the included binding.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;

/**
 * Binding of layout activity_health: one final field per view its users touch.
 */
public abstract class ActivityHealthBinding extends ViewDataBinding {

    public final ToolbarCommonBinding a;

    public final View b;

    public final View c;

    public final View d;

    public final View e;

    public final View f;

    public final TextView g;

    public final TextView h;


    public ActivityHealthBinding(DataBindingComponent component, View root, ToolbarCommonBinding a, View b, View c, View d, View e, View f, TextView g, TextView h) {
        // The 0 registers no observable fields.
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

}
