/*
 * Stores the eight views handed to the constructor in public final fields, in argument order: a is
 * a View, b a line chart, and c to h text views. The parent is told there are no observed fields.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;

/**
 * Binding of layout activity_sport_details_l: one final field per view its users touch.
 */
public abstract class ActivitySportDetailsLBinding extends ViewDataBinding {

    public final View a;

    public final com.github.mikephil.charting.charts.LineChart b;

    public final TextView c;

    public final TextView d;

    public final TextView e;

    public final TextView f;

    public final TextView g;

    public final TextView h;


    public ActivitySportDetailsLBinding(DataBindingComponent component, View root, View a, com.github.mikephil.charting.charts.LineChart b, TextView c, TextView d, TextView e, TextView f, TextView g, TextView h) {
        // Casting the component to Object selects the matching ViewDataBinding constructor, and 0
        // is the observed local field count.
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
