/*
 * Keeps typed references to five views of the activity_contact_new layout, one of them the nested
 * toolbar binding. All are assigned once in the constructor from arguments that
 * ActivityContactNewBindingImpl passes through unchanged.
 */
package com.dradanor.orunningplus.databinding;

import android.widget.SearchView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradanor.orunningplus.view.SlideBar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_contact_new: one final field per view its users touch.
 */
public abstract class ActivityContactNewBinding extends ViewDataBinding {

    /**
     * A nested binding whose rebinds, invalidation and lifecycle owner the Impl forwards when it
     * is not null.
     */
    public final ToolbarCommonBinding includeToolbar;

    public final RecyclerView recyclerView;

    public final SearchView searchView;

    public final SlideBar slideBar;

    public final View viewBackground;


    public ActivityContactNewBinding(DataBindingComponent component, View root, ToolbarCommonBinding includeToolbar, RecyclerView recyclerView, SearchView searchView, SlideBar slideBar, View viewBackground) {
        super((Object) component, root, 0);
        this.includeToolbar = includeToolbar;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.slideBar = slideBar;
        this.viewBackground = viewBackground;
    }

}
