/*
 * Declares the abstract binding for layout activity_sport_push_seat. It holds a content View, an
 * included toolbar as a ToolbarCommonBinding and a RecyclerView, each set once in a final field by
 * the constructor. Zero observed local fields go to the base constructor.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_sport_push_seat: one final field per view its users touch.
 */
public abstract class ActivitySportPushSeatBinding extends ViewDataBinding {

    public final View contentView;

    public final ToolbarCommonBinding includeToolbar;

    public final RecyclerView recyclerView;


    public ActivitySportPushSeatBinding(DataBindingComponent component, View root, View contentView, ToolbarCommonBinding includeToolbar, RecyclerView recyclerView) {
        super((Object) component, root, 0);
        this.contentView = contentView;
        this.includeToolbar = includeToolbar;
        this.recyclerView = recyclerView;
    }

}
