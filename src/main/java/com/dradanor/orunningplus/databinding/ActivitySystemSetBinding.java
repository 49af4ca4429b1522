/*
 * Holds final references to thirty-nine views and one nested ToolbarCommonBinding of the
 * activity_system_set layout. The constructor that ActivitySystemSetBindingImpl calls assigns each
 * of them once. This class only fixes the field set and the argument order; the subclass supplies
 * the binding cycle.
 */
package com.dradanor.orunningplus.databinding;

import com.suke.widget.SwitchButton;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

/**
 * Binding of layout activity_system_set: one final field per view its users touch.
 */
public abstract class ActivitySystemSetBinding extends ViewDataBinding {

    /**
     * A through M are all TextViews, and their ids sit in slots 1 to 13 of the subclass's viewIds,
     * in the same order.
     */
    public final TextView A;

    public final TextView B;

    public final TextView C;

    public final TextView D;

    public final TextView E;

    public final TextView F;

    public final TextView G;

    public final TextView H;

    public final TextView I;

    public final TextView J;

    public final TextView K;

    public final TextView L;

    public final TextView M;

    /**
     * This field holds a nested binding rather than a view. ActivitySystemSetBindingImpl passes
     * executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner on to it when it is
     * not null.
     */
    public final ToolbarCommonBinding a;

    /**
     * b through s are typed only as View, so widget-specific methods on them need a cast.
     */
    public final View b;

    public final View c;

    public final View d;

    public final View e;

    public final View f;

    public final View g;

    public final View h;

    public final View i;

    public final View j;

    public final View k;

    public final View l;

    public final View m;

    public final View n;

    public final View o;

    public final View p;

    public final View q;

    public final View r;

    public final View s;

    /**
     * t, u and v are SwitchButtons. tvUnit falls between t and u, both here and in the slot table,
     * where it takes slot 34.
     */
    public final SwitchButton t;

    public final TextView tvUnit;

    public final SwitchButton u;

    public final SwitchButton v;

    public final TextView w;

    public final TextView x;

    public final TextView y;

    public final TextView z;


    /**
     * The parameter order must match the super call in ActivitySystemSetBindingImpl argument for
     * argument. Most parameters share a type, so a swap still compiles but binds the wrong view.
     * Zero is passed as the count of observable local fields, which agrees with the subclass's
     * onFieldChange always returning false.
     */
    public ActivitySystemSetBinding(DataBindingComponent component, View root, TextView A, TextView B, TextView C, TextView D, TextView E, TextView F, TextView G, TextView H, TextView I, TextView J, TextView K, TextView L, TextView M, ToolbarCommonBinding a, View b, View c, View d, View e, View f, View g, View h, View i, View j, View k, View l, View m, View n, View o, View p, View q, View r, View s, SwitchButton t, TextView tvUnit, SwitchButton u, SwitchButton v, TextView w, TextView x, TextView y, TextView z) {
        super((Object) component, root, 0);
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
        this.E = E;
        this.F = F;
        this.G = G;
        this.H = H;
        this.I = I;
        this.J = J;
        this.K = K;
        this.L = L;
        this.M = M;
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
        this.tvUnit = tvUnit;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
    }

}
