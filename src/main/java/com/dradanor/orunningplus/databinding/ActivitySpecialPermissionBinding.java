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

    public final ToolbarCommonBinding toolbarCommon;

    public final LinearLayout contentLayout;

    public final ThemeTextView specialView;

    public ActivitySpecialPermissionBinding(DataBindingComponent bindingComponent, View root, ToolbarCommonBinding toolbarCommon, LinearLayout contentLayout, ThemeTextView specialView) {
        super((Object) bindingComponent, root, 0);
        this.toolbarCommon = toolbarCommon;
        this.contentLayout = contentLayout;
        this.specialView = specialView;
    }

}
