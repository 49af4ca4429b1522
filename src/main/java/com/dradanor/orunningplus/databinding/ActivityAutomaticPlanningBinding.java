/*
 * Keeps typed references to the views of the automatic-planning layout. The constructor stores
 * each argument in its matching final field and passes the component and root to ViewDataBinding
 * with no observable field slots.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import com.dradanor.orunningplus.view.HalfCircleScaleView;

/**
 * Binding of layout activity_automatic_planning: one final field per view its users touch.
 */
public abstract class ActivityAutomaticPlanningBinding extends ViewDataBinding {

    public final HalfCircleScaleView a;

    public final View b;

    public final View c;

    public final View d;

    public final ImageView e;

    public final View f;

    public final View g;

    public final View h;

    public final View i;

    public final View j;

    public final TextView k;

    public final TextView l;

    public final TextView m;

    public final TextView n;

    public final TextView o;

    public final TextView p;

    public final TextView q;

    public final TextView r;

    public final TextView s;

    /**
     * One of two HalfCircleScaleView fields, typed to that class so its methods can be called
     * without a cast.
     */
    public final HalfCircleScaleView scaleView;


    /**
     * After root, the arguments follow the declaration order. Most of them share View or TextView,
     * so an ordering slip still compiles and silently binds the wrong view to a field.
     */
    public ActivityAutomaticPlanningBinding(DataBindingComponent component, View root, HalfCircleScaleView a, View b, View c, View d, ImageView e, View f, View g, View h, View i, View j, TextView k, TextView l, TextView m, TextView n, TextView o, TextView p, TextView q, TextView r, TextView s, HalfCircleScaleView scaleView) {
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
        this.scaleView = scaleView;
    }

}
