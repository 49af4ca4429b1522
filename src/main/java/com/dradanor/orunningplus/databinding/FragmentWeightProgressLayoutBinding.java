/*
 * Holds an ImageView and three TextViews handed in by the subclass as final fields, so callers
 * reach them without a lookup; the cast to Object selects the parent constructor taking the
 * component as Object, and 0 tells the parent there are no observable fields to watch.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of layout fragment_weight_progress_layout: one final field per view its users touch.
 */
public abstract class FragmentWeightProgressLayoutBinding extends ViewDataBinding {

    public final ImageView ivProgress;

    public final TextView tvStepFirst;

    public final TextView tvStepSecond;

    public final TextView tvStepThird;


    public FragmentWeightProgressLayoutBinding(DataBindingComponent component, View root, ImageView ivProgress, TextView tvStepFirst, TextView tvStepSecond, TextView tvStepThird) {
        super((Object) component, root, 0);
        this.ivProgress = ivProgress;
        this.tvStepFirst = tvStepFirst;
        this.tvStepSecond = tvStepSecond;
        this.tvStepThird = tvStepThird;
    }

}
