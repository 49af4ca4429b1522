/*
 * Abstract binding exposing twelve views of its layout as public final fields: four images, six
 * text views and two plain views. The constructor copies each argument into the field of the same
 * name, so callers reach these views directly instead of searching the hierarchy. The fields are
 * final, which means the set of views stays fixed for the binding's lifetime. The shape matches
 * the long-cycle binding, differing only in the four image fields and two text fields whose names
 * carry the layout's own prefix.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of layout fragment_physiology_menstrual_days: one final field per view its users touch.
 */
public abstract class FragmentPhysiologyMenstrualDaysBinding extends ViewDataBinding {

    public final ImageView ivMenstrualCycleBack;

    public final ImageView ivMenstrualCyclePrevious;

    public final ImageView ivMenstrualDays;

    public final ImageView ivMenstrualDaysOpen;

    public final TextView tvDescription;

    public final TextView tvHeadline;

    public final TextView tvHint;

    public final TextView tvMenstrualCycleKnow;

    public final TextView tvMenstrualDaysValue;

    public final TextView tvTitle;

    public final View viewBackground;

    public final View viewTitleBar;


    public FragmentPhysiologyMenstrualDaysBinding(DataBindingComponent component, View root, ImageView ivMenstrualCycleBack, ImageView ivMenstrualCyclePrevious, ImageView ivMenstrualDays, ImageView ivMenstrualDaysOpen, TextView tvDescription, TextView tvHeadline, TextView tvHint, TextView tvMenstrualCycleKnow, TextView tvMenstrualDaysValue, TextView tvTitle, View viewBackground, View viewTitleBar) {
        // The 0 is ViewDataBinding's local field count, so no observed-field slots are set up and
        // no field change can reach this binding.
        super((Object) component, root, 0);
        this.ivMenstrualCycleBack = ivMenstrualCycleBack;
        this.ivMenstrualCyclePrevious = ivMenstrualCyclePrevious;
        this.ivMenstrualDays = ivMenstrualDays;
        this.ivMenstrualDaysOpen = ivMenstrualDaysOpen;
        this.tvDescription = tvDescription;
        this.tvHeadline = tvHeadline;
        this.tvHint = tvHint;
        this.tvMenstrualCycleKnow = tvMenstrualCycleKnow;
        this.tvMenstrualDaysValue = tvMenstrualDaysValue;
        this.tvTitle = tvTitle;
        this.viewBackground = viewBackground;
        this.viewTitleBar = viewTitleBar;
    }

}
