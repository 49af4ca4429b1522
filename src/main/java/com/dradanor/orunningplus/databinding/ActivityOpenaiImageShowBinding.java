/*
 * Keeps nine view references, passed to the constructor, as public final fields. There are no
 * variables or observed fields, so the base class tracks 0.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of layout activity_openai_image_show: one final field per view its users touch.
 */
public abstract class ActivityOpenaiImageShowBinding extends ViewDataBinding {

    public final ImageView a;

    public final View b;

    public final TextView c;

    public final ImageView d;

    public final View e;

    public final TextView f;

    public final View g;

    public final ImageView h;

    public final TextView i;


    /**
     * Each argument goes to the field of the same name. View, TextView and ImageView parameters
     * are interleaved, so a reordered call still compiles wherever the types line up.
     */
    public ActivityOpenaiImageShowBinding(DataBindingComponent component, View root, ImageView a, View b, TextView c, ImageView d, View e, TextView f, View g, ImageView h, TextView i) {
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
    }

}
