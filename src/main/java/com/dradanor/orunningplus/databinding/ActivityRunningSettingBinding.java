/*
 * Holds the running setting screen's root LinearLayout and its included toolbar binding in final
 * fields.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout activity_running_setting: one final field per view.
 */
public abstract class ActivityRunningSettingBinding extends ViewDataBinding {

    public final android.widget.LinearLayout rootLayout;

    public final com.dradanor.orunningplus.databinding.ToolbarCommonBinding toolbarCommon;

    /**
     * The argument order differs from the other bindings here: root first, then the root layout,
     * then the component, then the toolbar binding.
     */
    public ActivityRunningSettingBinding(View root, android.widget.LinearLayout mboundView0, DataBindingComponent bindingComponent, com.dradanor.orunningplus.databinding.ToolbarCommonBinding toolbarCommon) {
        // The 0 registers no observed fields.
        super((Object) bindingComponent, root, 0);
        this.rootLayout = mboundView0;
        this.toolbarCommon = toolbarCommon;
    }

}
