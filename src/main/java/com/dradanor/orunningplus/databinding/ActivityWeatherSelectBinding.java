package com.dradanor.orunningplus.databinding;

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

    public final View weatherSearch;


    public ActivityWeatherSelectBinding(DataBindingComponent component, View root, View backGround, ToolbarCommonBinding includeToolbar, RecyclerView recyList, View weatherSearch) {
        super((Object) component, root, 0);
        this.backGround = backGround;
        this.includeToolbar = includeToolbar;
        this.recyList = recyList;
        this.weatherSearch = weatherSearch;
    }

}
