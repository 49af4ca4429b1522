/*
 * Keeps the three references of the diagnostics-setting layout: the toolbar binding, a
 * LinearLayout and a RecyclerView. They are set once by the constructor. The base binding tracks
 * no observable fields.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_diagnostics_setting: one final field per view its users touch.
 */
public abstract class ActivityDiagnosticsSettingBinding extends ViewDataBinding {

    public final ToolbarCommonBinding includeToolbar;

    public final LinearLayout llRoot;

    public final RecyclerView rv;


    public ActivityDiagnosticsSettingBinding(DataBindingComponent component, View root, ToolbarCommonBinding includeToolbar, LinearLayout llRoot, RecyclerView rv) {
        // A local-field count of 0 means the base registers no observed objects.
        super((Object) component, root, 0);
        this.includeToolbar = includeToolbar;
        this.llRoot = llRoot;
        this.rv = rv;
    }

}
