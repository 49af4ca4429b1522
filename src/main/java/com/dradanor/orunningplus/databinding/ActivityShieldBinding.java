package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import com.dradanor.orunningplus.view.them.ThemeTextView;

/**
 * Binding of layout activity_shield: one final field per view.
 */
public abstract class ActivityShieldBinding extends ViewDataBinding {

    public final Button okButton;

    public final ToolbarCommonBinding toolbarCommon;

    public final LinearLayout contentLayout;

    public final ThemeTextView messageView;

    public ActivityShieldBinding(DataBindingComponent bindingComponent, View root, Button okButton, ToolbarCommonBinding toolbarCommon, LinearLayout contentLayout, ThemeTextView messageView) {
        super((Object) bindingComponent, root, 0);
        this.okButton = okButton;
        this.toolbarCommon = toolbarCommon;
        this.contentLayout = contentLayout;
        this.messageView = messageView;
    }

}
