/*
 * Abstract holder for five mood ImageViews, filled once by the constructor and read directly by
 * callers through public final fields.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;

/**
 * Binding of layout fragment_sleep_deatail_day_layout_mood: one final field per view its users touch.
 */
public abstract class FragmentSleepDeatailDayLayoutMoodBinding extends ViewDataBinding {

    public final ImageView ivMood0;

    public final ImageView ivMood1;

    public final ImageView ivMood2;

    public final ImageView ivMood3;

    public final ImageView ivMood4;


    /**
     * Passes 0 as the local-field count to ViewDataBinding, so this binding observes nothing. The
     * five views are stored in the order given and cannot be reassigned afterwards.
     */
    public FragmentSleepDeatailDayLayoutMoodBinding(DataBindingComponent component, View root, ImageView ivMood0, ImageView ivMood1, ImageView ivMood2, ImageView ivMood3, ImageView ivMood4) {
        super((Object) component, root, 0);
        this.ivMood0 = ivMood0;
        this.ivMood1 = ivMood1;
        this.ivMood2 = ivMood2;
        this.ivMood3 = ivMood3;
        this.ivMood4 = ivMood4;
    }

}
