/*
 * Gives typed, final references to the three entries of the body composition history layout: a
 * LinearLayout, an included toolbar binding and a RecyclerView. The constructor only stores them.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_body_composition_history: one final field per view its users touch.
 */
public abstract class ActivityBodyCompositionHistoryBinding extends ViewDataBinding {

    public final LinearLayout backgroundLayout;

    public final ToolbarCommonBinding includeToolbar;

    public final RecyclerView rvBodyCompositionHistory;


    public ActivityBodyCompositionHistoryBinding(DataBindingComponent component, View root, LinearLayout backgroundLayout, ToolbarCommonBinding includeToolbar, RecyclerView rvBodyCompositionHistory) {
        // The 0 declares no observed local fields, so the Impl tracks no observable.
        super((Object) component, root, 0);
        this.backgroundLayout = backgroundLayout;
        this.includeToolbar = includeToolbar;
        this.rvBodyCompositionHistory = rvBodyCompositionHistory;
    }

}
