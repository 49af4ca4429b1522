/*
 * Keeps typed references to twenty-four views of one layout, fixed at construction: a
 * HrvPointView, an included ToolbarCommonBinding, three plain Views, a LevelProgressRoundBar and
 * eighteen TextViews. Of these, the Impl subclass touches only the included binding.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import com.dradanor.orunningplus.view.progress.LevelProgressRoundBar;

/**
 * Binding of layout activity_hrv: one final field per view its users touch.
 */
public abstract class ActivityHrvBinding extends ViewDataBinding {

    public final com.dradanor.orunningplus.view.ecg.HrvPointView a;

    /**
     * The only field holding a binding rather than a View; the Impl subclass forwards rebinding,
     * invalidation and the lifecycle owner to it.
     */
    public final ToolbarCommonBinding b;

    public final View c;

    public final View d;

    public final View e;

    public final LevelProgressRoundBar f;

    /**
     * g through x are eighteen TextViews, taking slots 7 to 24 in the subclass's id table.
     */
    public final TextView g;

    public final TextView h;

    public final TextView i;

    public final TextView j;

    public final TextView k;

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

    public final TextView v;

    public final TextView w;

    public final TextView x;


    /**
     * Gives the base 0 observed fields; all twenty-four views must arrive in this alphabetical
     * order, matching slots 1 to 24.
     */
    public ActivityHrvBinding(DataBindingComponent component, View root, com.dradanor.orunningplus.view.ecg.HrvPointView a, ToolbarCommonBinding b, View c, View d, View e, LevelProgressRoundBar f, TextView g, TextView h, TextView i, TextView j, TextView k, TextView l, TextView m, TextView n, TextView o, TextView p, TextView q, TextView r, TextView s, TextView t, TextView u, TextView v, TextView w, TextView x) {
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
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
    }

}
