/*
 * Wraps the step-view layout's four progress views, one ImageView followed by three TextViews, in
 * final fields set once by the constructor. The user-photo binding holds a binding of this type in
 * its stepView field.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of layout fragment_userphoto_step_view: one final field per view its users touch.
 */
public abstract class FragmentUserphotoStepViewBinding extends ViewDataBinding {

    public final ImageView progress1;

    public final TextView progress2;

    public final TextView progress3;

    public final TextView progress4;


    public FragmentUserphotoStepViewBinding(DataBindingComponent component, View root, ImageView progress1, TextView progress2, TextView progress3, TextView progress4) {
        super((Object) component, root, 0);
        this.progress1 = progress1;
        this.progress2 = progress2;
        this.progress3 = progress3;
        this.progress4 = progress4;
    }

}
