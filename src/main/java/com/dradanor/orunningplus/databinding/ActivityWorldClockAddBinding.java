/*
 * Abstract base binding with no nested binding. It keeps the eight views passed to its constructor
 * in public final fields: an ImageView, two plain Views, a RecyclerView, a SearchView and three
 * TextViews. The SearchView is the platform android.widget one, not the androidx one.
 */
package com.dradanor.orunningplus.databinding;

import android.widget.SearchView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_world_clock_add: one final field per view its users touch.
 */
public abstract class ActivityWorldClockAddBinding extends ViewDataBinding {

    public final ImageView a;

    public final View b;

    public final RecyclerView c;

    public final SearchView d;

    public final View e;

    public final TextView f;

    public final TextView g;

    public final TextView h;


    public ActivityWorldClockAddBinding(DataBindingComponent component, View root, ImageView a, View b, RecyclerView c, SearchView d, View e, TextView f, TextView g, TextView h) {
        // The cast picks the Object overload of the super constructor, and 0 means no observed
        // fields.
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

}
