/*
 * Exposes the first-pointer screen's arrow image, text views and background views as final fields
 * set once in the constructor, for screen code to use directly. ActivityFirstPointerBindingImpl
 * adds the binding lifecycle.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of layout activity_first_pointer: one final field per view its users touch.
 */
public abstract class ActivityFirstPointerBinding extends ViewDataBinding {

    public final ImageView arrowImage;

    public final TextView detailText;

    public final TextView firstOptionText;

    /**
     * gradientBackground and headerBackground are typed as plain View, so only View methods are
     * available on them without a cast.
     */
    public final View gradientBackground;

    public final View headerBackground;

    public final TextView secondOptionText;

    public final TextView subtitleText;

    public final TextView titleText;


    public ActivityFirstPointerBinding(DataBindingComponent component, View root, ImageView arrowImage, TextView detailText, TextView firstOptionText, View gradientBackground, View headerBackground, TextView secondOptionText, TextView subtitleText, TextView titleText) {
        // Zero observable local fields: no field of this binding is watched, so data changes never
        // trigger a rebind from here.
        super((Object) component, root, 0);
        this.arrowImage = arrowImage;
        this.detailText = detailText;
        this.firstOptionText = firstOptionText;
        this.gradientBackground = gradientBackground;
        this.headerBackground = headerBackground;
        this.secondOptionText = secondOptionText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

}
