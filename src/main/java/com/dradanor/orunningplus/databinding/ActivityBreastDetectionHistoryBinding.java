/*
 * Holds the history layout's background view, included toolbar binding and list, each set once by
 * the constructor.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_breast_detection_history: one final field per view its users touch.
 */
public abstract class ActivityBreastDetectionHistoryBinding extends ViewDataBinding {

    public final View bgView;

    public final ToolbarCommonBinding includeToolbar;

    public final RecyclerView recyclerView;


    public ActivityBreastDetectionHistoryBinding(DataBindingComponent component, View root, View bgView, ToolbarCommonBinding includeToolbar, RecyclerView recyclerView) {
        // Passing 0 as the local field count tells the base class there are no observable fields,
        // so no change listeners are set up.
        super((Object) component, root, 0);
        this.bgView = bgView;
        this.includeToolbar = includeToolbar;
        this.recyclerView = recyclerView;
    }

}
