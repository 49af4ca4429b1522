/*
 * Holds fourteen views of one layout in public final fields: four CardViews, the included
 * ToolbarCommonBinding in e, one plain View, four RecyclerViews and four TextViews. The
 * constructor sets each field once. ActivityPlanDetailBindingImpl adds the dirty-flag handling and
 * passes binding calls on to e.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_plan_detail: one final field per view its users touch.
 */
public abstract class ActivityPlanDetailBinding extends ViewDataBinding {

    public final CardView a;

    public final CardView b;

    public final CardView c;

    public final CardView d;

    /**
     * Typed as a binding rather than a View, so rebinds and the lifecycle owner have to be
     * forwarded to it explicitly.
     */
    public final ToolbarCommonBinding e;

    public final View f;

    public final RecyclerView g;

    public final RecyclerView h;

    public final RecyclerView i;

    public final RecyclerView j;

    public final TextView k;

    public final TextView l;

    public final TextView m;

    public final TextView n;


    public ActivityPlanDetailBinding(DataBindingComponent component, View root, CardView a, CardView b, CardView c, CardView d, ToolbarCommonBinding e, View f, RecyclerView g, RecyclerView h, RecyclerView i, RecyclerView j, TextView k, TextView l, TextView m, TextView n) {
        // Registers zero observable fields, so this binding never receives field-change callbacks.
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
    }

}
