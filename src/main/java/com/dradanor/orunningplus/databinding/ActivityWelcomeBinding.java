/*
 * Abstract base binding that keeps the three views passed to its constructor (a plain View, a
 * LinearLayout and an ImageView) in public final fields for direct access.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;

/**
 * Binding of layout activity_welcome: one final field per view its users touch.
 */
public abstract class ActivityWelcomeBinding extends ViewDataBinding {

    public final View logoView;

    public final LinearLayout welcomeLayout;
    public final android.widget.ImageView splashImage;


    public ActivityWelcomeBinding(DataBindingComponent component, View root, View logoView, LinearLayout welcomeLayout, android.widget.ImageView splashImage) {
        // The Object cast picks that super constructor, and 0 means no observed fields.
        super((Object) component, root, 0);
        this.logoView = logoView;
        this.welcomeLayout = welcomeLayout;
        this.splashImage = splashImage;
    }

}
