/*
 * Keeps typed references to the views of an inflated layout in public final fields, each set once
 * by the constructor from the argument of the same name. The binding component and root go to
 * ViewDataBinding with no observed local fields. FragmentLimitColumnarBindingImpl adds the rebind
 * methods and passes its arguments here in order.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import com.dradanor.orunningplus.view.ColumnarChatView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * Binding of layout fragment_limit_columnar: one final field per view its users touch.
 */
public abstract class FragmentLimitColumnarBinding extends ViewDataBinding {

    public final View a;

    public final View b;

    public final DateSelectTodayView c;

    public final ColumnarChatView e;

    public final TextView g;

    public final TextView h;

    public final TextView i;

    public final TextView j;

    public final View k;

    public final TextView l;

    public final TextView m;

    public final TextView n;

    public final TextView o;

    public final TextView p;

    public final TextView q;

    public final TextView r;

    public final TextView s;

    public final TextView t;

    public final TextView u;


    /**
     * Arguments bind by position and most are TextView or View, so swapping two of the same type
     * compiles but wires the wrong views. The 0 passed to super declares no observed fields.
     */
    public FragmentLimitColumnarBinding(DataBindingComponent component, View root, View a, View b, DateSelectTodayView c, ColumnarChatView e, TextView g, TextView h, TextView i, TextView j, View k, TextView l, TextView m, TextView n, TextView o, TextView p, TextView q, TextView r, TextView s, TextView t, TextView u) {
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.e = e;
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
    }

}
