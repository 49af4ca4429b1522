/*
 * Exposes fourteen views of one inflated layout as final fields: four plain Views followed by ten
 * TextViews. The Impl subclass supplies them all through the constructor, and each is stored under
 * the parameter of the same name.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;

/**
 * Binding of layout activity_sport_details_v: one final field per view its users touch.
 */
public abstract class ActivitySportDetailsVBinding extends ViewDataBinding {

    /**
     * Fields a through d are typed only as View, so text-specific or layout-specific calls on them
     * need a cast.
     */
    public final View a;

    public final View b;

    public final View c;

    public final View d;

    public final TextView e;

    public final TextView f;

    public final TextView g;

    public final TextView h;

    public final TextView i;

    public final TextView j;

    public final TextView k;

    public final TextView l;

    public final TextView m;

    public final TextView n;


    public ActivitySportDetailsVBinding(DataBindingComponent component, View root, View a, View b, View c, View d, TextView e, TextView f, TextView g, TextView h, TextView i, TextView j, TextView k, TextView l, TextView m, TextView n) {
        // The 0 tells ViewDataBinding there are no observed fields to track.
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
