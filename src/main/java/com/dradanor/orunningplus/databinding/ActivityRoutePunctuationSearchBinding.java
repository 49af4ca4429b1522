package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout activity_route_punctuation_search: one final field per view.
 */
public abstract class ActivityRoutePunctuationSearchBinding extends ViewDataBinding {

    public final androidx.cardview.widget.CardView a;

    public final android.widget.ImageView b;

    public final android.widget.ImageView c;

    public final android.widget.ImageView d;

    public final android.widget.ImageView e;

    public final android.widget.ImageView f;

    public final android.widget.LinearLayout g;

    public final android.widget.LinearLayout h;

    public final android.widget.LinearLayout i;

    public final android.widget.RelativeLayout j;

    public final androidx.recyclerview.widget.RecyclerView k;

    public final android.widget.RelativeLayout l;

    public final androidx.recyclerview.widget.RecyclerView m;

    public final androidx.recyclerview.widget.RecyclerView n;

    public final android.widget.SearchView o;

    public final android.widget.SearchView p;

    public final com.dradanor.orunningplus.view.them.ThemeTextView q;

    public final com.dradanor.orunningplus.view.them.ThemeTextView r;

    public final com.dradanor.orunningplus.view.them.ThemeTextView s;

    public final com.dradanor.orunningplus.view.them.ThemeTextView t;

    public final com.dradanor.orunningplus.view.them.ThemeTextView u;

    public final com.dradanor.orunningplus.view.them.ThemeTextView v;

    public ActivityRoutePunctuationSearchBinding(DataBindingComponent bindingComponent, View root, androidx.cardview.widget.CardView a, android.widget.ImageView b, android.widget.ImageView c, android.widget.ImageView d, android.widget.ImageView e, android.widget.ImageView f, android.widget.LinearLayout g, android.widget.LinearLayout h, android.widget.LinearLayout i, android.widget.RelativeLayout j, androidx.recyclerview.widget.RecyclerView k, android.widget.RelativeLayout l, androidx.recyclerview.widget.RecyclerView m, androidx.recyclerview.widget.RecyclerView n, android.widget.SearchView o, android.widget.SearchView p, com.dradanor.orunningplus.view.them.ThemeTextView q, com.dradanor.orunningplus.view.them.ThemeTextView r, com.dradanor.orunningplus.view.them.ThemeTextView s, com.dradanor.orunningplus.view.them.ThemeTextView t, com.dradanor.orunningplus.view.them.ThemeTextView u, com.dradanor.orunningplus.view.them.ThemeTextView v) {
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
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
    }

}
