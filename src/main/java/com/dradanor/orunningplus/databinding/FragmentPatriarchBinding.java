/*
 * Abstract binding that holds seventeen views of its layout in public final fields, so callers can
 * reach them without searching the view tree. The constructor stores each argument in the field of
 * the same name, and the fields cannot be reassigned afterwards.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout fragment_patriarch: one final field per view its users touch.
 */
public abstract class FragmentPatriarchBinding extends ViewDataBinding {

    public final View a;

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

    public final RecyclerView p;

    public final TextView q;


    public FragmentPatriarchBinding(DataBindingComponent component, View root, View a, View b, View c, View d, View e, View f, View g, View h, View i, View j, View k, View l, View m, View n, View o, RecyclerView p, TextView q) {
        // The trailing 0 is ViewDataBinding's count of local observed fields, so this binding sets
        // up no field observers.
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
        this.q = q;
    }

}
