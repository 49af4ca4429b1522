/*
 * Gives a screen typed access to layout activity_special_permission: an included
 * ToolbarCommonBinding, a LinearLayout and a ThemeTextView, stored as passed.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import com.dradanor.orunningplus.view.them.ThemeTextView;

/**
 * Binding of layout activity_special_permission: one final field per view.
 */
public abstract class ActivitySpecialPermissionBinding extends ViewDataBinding {

    public final ToolbarCommonBinding a;

    public final LinearLayout b;

    public final ThemeTextView c;

    public ActivitySpecialPermissionBinding(DataBindingComponent bindingComponent, View root, ToolbarCommonBinding a, LinearLayout b, ThemeTextView c) {
        // The 0 registers no observable fields, and no argument is checked for null.
        super((Object) bindingComponent, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
    }

}
