/*
 * Holds the views of the weekly blood-glucose detail layout in fourteen final fields named a
 * through n. The constructor copies each argument into the field of the same name and looks
 * nothing up under root, so every field is exactly what the caller passed. Its parameter types
 * follow the same order as the monthly binding's constructor.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.github.mikephil.charting.charts.BarChart;

/**
 * Binding of layout fragment_blood_glucose_deatail_week: one final field per view.
 */
public abstract class FragmentBloodGlucoseDeatailWeekBinding extends ViewDataBinding {

    public final BarChart a;

    public final Button b;

    public final DateSelectView c;

    public final LinearLayout d;

    public final ThemeTextView e;

    public final ThemeTextView f;

    public final ThemeTextView g;

    public final ThemeTextView h;

    public final ThemeTextView i;

    public final ThemeTextView j;

    public final ThemeTextView k;

    public final ThemeTextView l;

    public final ThemeTextView m;

    public final ThemeTextView n;

    /**
     * Arguments e through n are all ThemeTextView, so the compiler cannot check their order.
     * Swapping two of them still compiles and binds the wrong view.
     */
    public FragmentBloodGlucoseDeatailWeekBinding(DataBindingComponent bindingComponent, View root, BarChart a, Button b, DateSelectView c, LinearLayout d, ThemeTextView e, ThemeTextView f, ThemeTextView g, ThemeTextView h, ThemeTextView i, ThemeTextView j, ThemeTextView k, ThemeTextView l, ThemeTextView m, ThemeTextView n) {
        super((Object) bindingComponent, root, 0);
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
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
    }

}
