/*
 * Holds direct references to twelve views of one screen so callers reach them without looking them
 * up by id. The Impl subclass passes the views into the constructor, which stores each in a final
 * field exactly once, so the references can't change for the life of the binding.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of layout activity_pointer: one final field per view its users touch.
 */
public abstract class ActivityPointerBinding extends ViewDataBinding {

    public final Button buttonA;

    public final Button buttonB;

    public final ConstraintLayout clockPointerView;

    public final TextView connectDescText;

    public final TextView devicePointerTip;

    public final TextView faqTextView;

    public final View gradientBackground;

    public final View headerBackground;

    public final View pointerOptionOne;

    public final View pointerOptionTwo;

    public final TextView subtitleText;

    public final TextView titleText;


    /**
     * No argument is checked, so a null view becomes a null field.
     */
    public ActivityPointerBinding(DataBindingComponent component, View root, Button buttonA, Button buttonB, ConstraintLayout clockPointerView, TextView connectDescText, TextView devicePointerTip, TextView faqTextView, View gradientBackground, View headerBackground, View pointerOptionOne, View pointerOptionTwo, TextView subtitleText, TextView titleText) {
        // The last argument is the number of observable fields ViewDataBinding should track; zero
        // means no field listeners are created for this layout.
        super((Object) component, root, 0);
        this.buttonA = buttonA;
        this.buttonB = buttonB;
        this.clockPointerView = clockPointerView;
        this.connectDescText = connectDescText;
        this.devicePointerTip = devicePointerTip;
        this.faqTextView = faqTextView;
        this.gradientBackground = gradientBackground;
        this.headerBackground = headerBackground;
        this.pointerOptionOne = pointerOptionOne;
        this.pointerOptionTwo = pointerOptionTwo;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

}
