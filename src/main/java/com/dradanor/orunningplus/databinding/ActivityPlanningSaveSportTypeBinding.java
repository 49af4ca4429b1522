/*
 * Holds twenty-nine views of one layout in public final fields: one ImageView, twenty-three plain
 * Views and five TextViews. The constructor sets each field once and declares no variables. Fields
 * and constructor parameters both run in alphabetical name order, so every slot depends on that
 * shared order.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of layout activity_planning_save_sport_type: one final field per view its users touch.
 */
public abstract class ActivityPlanningSaveSportTypeBinding extends ViewDataBinding {

    public final ImageView a;

    public final View b;

    public final View c;

    public final View d;

    public final View e;

    public final View f;

    /**
     * The four ...TypeChecked/...TypeUnchecked pairs are typed as plain View, so callers can use
     * only View methods on them. The alphabetical order scatters the pairs among the single-letter
     * fields instead of grouping them.
     */
    public final View firstTypeChecked;

    public final View firstTypeUnchecked;

    public final View fourthTypeChecked;

    public final View fourthTypeUnchecked;

    public final View g;

    public final View h;

    public final View i;

    public final View j;

    public final View k;

    public final View l;

    public final View m;

    public final View n;

    public final View o;

    /**
     * Only p, r, s, t and u are TextViews; every other field except a is a plain View.
     */
    public final TextView p;

    public final View q;

    public final TextView r;

    public final TextView s;

    public final View secondTypeChecked;

    public final View secondTypeUnchecked;

    public final TextView t;

    public final View thirdTypeChecked;

    public final View thirdTypeUnchecked;

    public final TextView u;


    public ActivityPlanningSaveSportTypeBinding(DataBindingComponent component, View root, ImageView a, View b, View c, View d, View e, View f, View firstTypeChecked, View firstTypeUnchecked, View fourthTypeChecked, View fourthTypeUnchecked, View g, View h, View i, View j, View k, View l, View m, View n, View o, TextView p, View q, TextView r, TextView s, View secondTypeChecked, View secondTypeUnchecked, TextView t, View thirdTypeChecked, View thirdTypeUnchecked, TextView u) {
        // The cast to Object selects that superclass constructor overload, and 0 registers no
        // observable fields.
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.firstTypeChecked = firstTypeChecked;
        this.firstTypeUnchecked = firstTypeUnchecked;
        this.fourthTypeChecked = fourthTypeChecked;
        this.fourthTypeUnchecked = fourthTypeUnchecked;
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
        this.secondTypeChecked = secondTypeChecked;
        this.secondTypeUnchecked = secondTypeUnchecked;
        this.t = t;
        this.thirdTypeChecked = thirdTypeChecked;
        this.thirdTypeUnchecked = thirdTypeUnchecked;
        this.u = u;
    }

}
