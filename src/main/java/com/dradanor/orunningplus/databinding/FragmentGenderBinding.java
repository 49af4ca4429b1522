/*
 * Holds direct references to the views of layout fragment_gender, which the caller passes in at
 * construction and which are never reassigned. Nothing here reads data or binds values, so screens
 * use the fields only to reach the views.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import com.dradanor.orunningplus.view.them.ThemeTextView;

/**
 * Binding of layout fragment_gender: one final field per view.
 */
public abstract class FragmentGenderBinding extends ViewDataBinding {

    public final FrameLayout a;

    public final ImageView b;

    public final ImageView c;

    public final ImageView d;

    public final ImageView e;

    public final ThemeTextView f;

    public final WelcomeProgressBinding g;

    public FragmentGenderBinding(DataBindingComponent bindingComponent, View root, FrameLayout a, ImageView b, ImageView c, ImageView d, ImageView e, ThemeTextView f, WelcomeProgressBinding g) {
        // Passing 0 as the local field count makes ViewDataBinding track no observable fields for
        // this layout.
        super((Object) bindingComponent, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

}
