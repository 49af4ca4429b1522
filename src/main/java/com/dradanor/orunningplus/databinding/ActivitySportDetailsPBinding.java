/*
 * Exposes thirty-two views of one inflated layout as final fields. Most are TextViews, plus one
 * LineChart, one plain View and six ProgressCircle widgets from the app's own view package. The
 * Impl subclass passes them in, and the constructor stores each one under the parameter of the
 * same name.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import com.dradanor.orunningplus.view.progress.ProgressCircle;

/**
 * Binding of layout activity_sport_details_p: one final field per view its users touch.
 */
public abstract class ActivitySportDetailsPBinding extends ViewDataBinding {

    public final TextView A;

    public final TextView B;

    public final TextView C;

    public final TextView D;

    public final TextView E;

    public final TextView F;

    /**
     * The chart type comes from the MPAndroidChart library and is written fully qualified rather
     * than imported.
     */
    public final com.github.mikephil.charting.charts.LineChart a;

    public final View b;

    public final TextView c;

    public final TextView d;

    public final TextView e;

    public final TextView f;

    /**
     * Fields g through l are all ProgressCircle; no other field uses that type.
     */
    public final ProgressCircle g;

    public final ProgressCircle h;

    public final ProgressCircle i;

    public final ProgressCircle j;

    public final ProgressCircle k;

    public final ProgressCircle l;

    public final TextView m;

    public final TextView n;

    public final TextView o;

    public final TextView p;

    public final TextView q;

    public final TextView r;

    public final TextView s;

    public final TextView t;

    public final TextView u;

    public final TextView v;

    public final TextView w;

    public final TextView x;

    public final TextView y;

    public final TextView z;


    /**
     * Parameters run upper-case A to F first, then a to z. The Impl constructor and its id table
     * use the same order, so adding or moving a view means editing all three in step.
     */
    public ActivitySportDetailsPBinding(DataBindingComponent component, View root, TextView A, TextView B, TextView C, TextView D, TextView E, TextView F, com.github.mikephil.charting.charts.LineChart a, View b, TextView c, TextView d, TextView e, TextView f, ProgressCircle g, ProgressCircle h, ProgressCircle i, ProgressCircle j, ProgressCircle k, ProgressCircle l, TextView m, TextView n, TextView o, TextView p, TextView q, TextView r, TextView s, TextView t, TextView u, TextView v, TextView w, TextView x, TextView y, TextView z) {
        // 0 observed fields are declared, so the library keeps no field listeners for this
        // binding.
        super((Object) component, root, 0);
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
        this.E = E;
        this.F = F;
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
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
    }

}
