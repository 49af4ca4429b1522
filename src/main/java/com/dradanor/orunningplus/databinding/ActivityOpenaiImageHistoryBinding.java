/*
 * Stores eight view references given to the constructor as public final fields. There are no
 * variables and no observable fields, so the base class is told to track 0.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_openai_image_history: one final field per view its users touch.
 */
public abstract class ActivityOpenaiImageHistoryBinding extends ViewDataBinding {

    public final View a;

    public final View b;

    public final RecyclerView c;

    public final ImageView d;

    public final View e;

    public final View f;

    public final TextView g;

    public final TextView h;


    /**
     * The Impl passes arguments through unchanged, so the several same-typed View parameters in a
     * row must not be swapped by callers.
     */
    public ActivityOpenaiImageHistoryBinding(DataBindingComponent component, View root, View a, View b, RecyclerView c, ImageView d, View e, View f, TextView g, TextView h) {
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
