/*
 * Gives the sport mode selection screen typed access to its views: a toolbar include held as its
 * own binding, a background view, a list, a search box and two labels. Each view arrives already
 * resolved through the constructor and is stored once in a final field.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_sport_select_mode: one final field per view its users touch.
 */
public abstract class ActivitySportSelectModeBinding extends ViewDataBinding {

    public final ToolbarCommonBinding includeToolbar;

    public final View layoutBackground;

    public final RecyclerView rvSportList;

    public final android.widget.SearchView searchView;

    public final TextView tvSelectHint;

    public final TextView tvSelectTitle;


    public ActivitySportSelectModeBinding(DataBindingComponent component, View root, ToolbarCommonBinding includeToolbar, View layoutBackground, RecyclerView rvSportList, android.widget.SearchView searchView, TextView tvSelectHint, TextView tvSelectTitle) {
        // The 0 passed up is the count of locally observed fields, so this layout tracks no
        // observable.
        super((Object) component, root, 0);
        this.includeToolbar = includeToolbar;
        this.layoutBackground = layoutBackground;
        this.rvSportList = rvSportList;
        this.searchView = searchView;
        this.tvSelectHint = tvSelectHint;
        this.tvSelectTitle = tvSelectTitle;
    }

}
