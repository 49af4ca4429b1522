/*
 * Holds final references to the weather-select layout's background, list, search field and
 * included toolbar binding, set once in the constructor. ActivityWeatherSelectBindingImpl adds the
 * rebinding.
 */
package com.dradanor.orunningplus.databinding;

import androidx.appcompat.widget.SearchView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_weather_select: one final field per view its users touch.
 */
public abstract class ActivityWeatherSelectBinding extends ViewDataBinding {

    public final View backGround;

    public final ToolbarCommonBinding includeToolbar;

    public final RecyclerView recyList;

    public final SearchView weatherSearch;


    public ActivityWeatherSelectBinding(DataBindingComponent component, View root, View backGround, ToolbarCommonBinding includeToolbar, RecyclerView recyList, SearchView weatherSearch) {
        // Zero observed fields are passed, so the base class tracks nothing. The cast picks the
        // untyped-component constructor.
        super((Object) component, root, 0);
        this.backGround = backGround;
        this.includeToolbar = includeToolbar;
        this.recyList = recyList;
        this.weatherSearch = weatherSearch;
    }

}
