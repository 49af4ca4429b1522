/*
 * Holds one final reference per view of the activity_trajectory_manual_planning layout, plus the
 * nested ToolbarCommonBinding f. All of them are assigned once in the constructor and, being
 * final, are never reassigned. The abstract class only stores them, while
 * ActivityTrajectoryManualPlanningBindingImpl supplies the rebind callbacks and relays them to f.
 */
package com.dradanor.orunningplus.databinding;

import android.widget.SeekBar;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Binding of layout activity_trajectory_manual_planning: one final field per view its users touch.
 */
public abstract class ActivityTrajectoryManualPlanningBinding extends ViewDataBinding {

    public final View a;

    public final View b;

    public final View c;

    public final View d;

    public final View e;

    /**
     * This is the binding of an included layout, not a View. The Impl's executeBindings,
     * invalidateAll, hasPendingBindings and setLifecycleOwner all relay to it whenever it is not
     * null.
     */
    public final ToolbarCommonBinding f;

    public final View g;

    public final View h;

    public final View i;

    public final TextView j;

    public final View k;

    public final View l;

    public final View m;

    public final View n;

    public final View o;

    public final View p;

    public final ProgressBar progressBar;

    public final ProgressBar progressPanel;

    public final SeekBar q;

    public final TextView r;

    public final TextView s;

    public final TextView t;

    public final TextView u;

    public final TextView v;

    public final TextView w;

    public final TextView x;

    public final TextView y;

    public final TextView tvLatitude;

    public final TextView tvLongitude;


    /**
     * The 0 passed to the ViewDataBinding constructor is the count of observed local fields, which
     * fits the Impl's onFieldChange always returning false. The view arguments come in the same
     * order as the slot numbers in the Impl's id table, from a in slot 1 to tvLongitude in slot
     * 29, and each is stored exactly as given, null included.
     */
    public ActivityTrajectoryManualPlanningBinding(DataBindingComponent component, View root, View a, View b, View c, View d, View e, ToolbarCommonBinding f, View g, View h, View i, TextView j, View k, View l, View m, View n, View o, View p, ProgressBar progressBar, ProgressBar progressPanel, SeekBar q, TextView r, TextView s, TextView t, TextView u, TextView v, TextView w, TextView x, TextView y, TextView tvLatitude, TextView tvLongitude) {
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
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.progressBar = progressBar;
        this.progressPanel = progressPanel;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.tvLatitude = tvLatitude;
        this.tvLongitude = tvLongitude;
    }

}
