package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;

/**
 * Binding of layout fragment_step_deatail_month: one final field per view its users touch.
 */
public abstract class FragmentStepDeatailMonthBinding extends ViewDataBinding {

    public final View bottomView;

    public final View contentView;

    public final View height;

    public final LinearLayout rootLayout;

    public final View topView;


    public FragmentStepDeatailMonthBinding(DataBindingComponent component, View root, View bottomView, View contentView, View height, LinearLayout rootLayout, View topView) {
        super((Object) component, root, 0);
        this.bottomView = bottomView;
        this.contentView = contentView;
        this.height = height;
        this.rootLayout = rootLayout;
        this.topView = topView;
    }

}
