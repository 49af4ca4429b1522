/*
 * Holds four references, assigned once in the constructor: a Button, the included toolbar binding,
 * a RecyclerView and a plain View. No observable local fields are registered with the base.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_display_set_theme: one final field per view its users touch.
 */
public abstract class ActivityDisplaySetThemeBinding extends ViewDataBinding {

    public final Button btStart;

    public final ToolbarCommonBinding includeToolbar;

    public final RecyclerView rvTheme;

    /**
     * vDot is typed only as View.
     */
    public final View vDot;


    public ActivityDisplaySetThemeBinding(DataBindingComponent component, View root, Button btStart, ToolbarCommonBinding includeToolbar, RecyclerView rvTheme, View vDot) {
        // The 0 is the observable local-field count, so the base observes none.
        super((Object) component, root, 0);
        this.btStart = btStart;
        this.includeToolbar = includeToolbar;
        this.rvTheme = rvTheme;
        this.vDot = vDot;
    }

}
