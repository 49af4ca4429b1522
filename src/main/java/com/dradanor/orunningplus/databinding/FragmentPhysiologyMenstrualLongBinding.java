/*
 * Abstract binding exposing twelve views of its layout as public final fields: four images, six
 * text views and two plain views. The constructor copies each argument into the field of the same
 * name, and finality keeps these references fixed for the binding's life. Apart from the image
 * fields and two text fields, whose names carry a "long" marker, the fields match the
 * menstrual-days binding name for name.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of layout fragment_physiology_menstrual_long: one final field per view its users touch.
 */
public abstract class FragmentPhysiologyMenstrualLongBinding extends ViewDataBinding {

    public final ImageView ivMenstrualCycleLongBack;

    public final ImageView ivMenstrualCyclePreviousLong;

    public final ImageView ivMenstrualLong;

    public final ImageView ivMenstrualLongOpen;

    public final TextView tvDescription;

    public final TextView tvHeadline;

    public final TextView tvHint;

    public final TextView tvMenstrualCycleKnowLong;

    public final TextView tvMenstrualLongValue;

    public final TextView tvTitle;

    public final View viewBackground;

    public final View viewTitleBar;


    public FragmentPhysiologyMenstrualLongBinding(DataBindingComponent component, View root, ImageView ivMenstrualCycleLongBack, ImageView ivMenstrualCyclePreviousLong, ImageView ivMenstrualLong, ImageView ivMenstrualLongOpen, TextView tvDescription, TextView tvHeadline, TextView tvHint, TextView tvMenstrualCycleKnowLong, TextView tvMenstrualLongValue, TextView tvTitle, View viewBackground, View viewTitleBar) {
        // The 0 is ViewDataBinding's local field count, so this binding allocates no observers for
        // observable fields and receives no field-change callbacks tied to its own data.
        super((Object) component, root, 0);
        this.ivMenstrualCycleLongBack = ivMenstrualCycleLongBack;
        this.ivMenstrualCyclePreviousLong = ivMenstrualCyclePreviousLong;
        this.ivMenstrualLong = ivMenstrualLong;
        this.ivMenstrualLongOpen = ivMenstrualLongOpen;
        this.tvDescription = tvDescription;
        this.tvHeadline = tvHeadline;
        this.tvHint = tvHint;
        this.tvMenstrualCycleKnowLong = tvMenstrualCycleKnowLong;
        this.tvMenstrualLongValue = tvMenstrualLongValue;
        this.tvTitle = tvTitle;
        this.viewBackground = viewBackground;
        this.viewTitleBar = viewTitleBar;
    }

}
