/*
 * Keeps the four views of welcome_progress, one image and three texts, as final fields set once by
 * the constructor. The 0 passed up means no local fields are observed.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of layout welcome_progress: one final field per view its users touch.
 */
public abstract class WelcomeProgressBinding extends ViewDataBinding {

    public final ImageView a;

    public final TextView b;

    public final TextView c;

    public final TextView d;


    public WelcomeProgressBinding(DataBindingComponent component, View root, ImageView a, TextView b, TextView c, TextView d) {
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

}
