/*
 * Holds direct references to the region map choose screen's views in final fields, with the
 * included toolbar kept as its own binding, titleBar. ActivityRegionMapChooseBindingImpl adds the
 * binding behaviour on top.
 */
package com.dradanor.orunningplus.databinding;

import android.widget.SearchView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_region_map_choose: one final field per view its users touch.
 */
public abstract class ActivityRegionMapChooseBinding extends ViewDataBinding {

    public final Button btnConfirm;

    public final TextView distanceText;

    public final LinearLayout layoutRoot;

    public final TextView rangeTipText;

    public final RecyclerView rvCity;

    public final RecyclerView searchResultList;

    public final SearchView searchView;

    public final TextView secondDistanceText;

    /**
     * This is a binding rather than a view, so its refresh runs through the subclass's passes.
     */
    public final ToolbarCommonBinding titleBar;


    /**
     * Each argument is stored as given. Because the fields are final, a null argument leaves that
     * field null for the binding's whole life.
     */
    public ActivityRegionMapChooseBinding(DataBindingComponent component, View root, Button btnConfirm, TextView distanceText, LinearLayout layoutRoot, TextView rangeTipText, RecyclerView rvCity, RecyclerView searchResultList, SearchView searchView, TextView secondDistanceText, ToolbarCommonBinding titleBar) {
        // The Object cast selects the base constructor overload, and the 0 registers no observed
        // fields.
        super((Object) component, root, 0);
        this.btnConfirm = btnConfirm;
        this.distanceText = distanceText;
        this.layoutRoot = layoutRoot;
        this.rangeTipText = rangeTipText;
        this.rvCity = rvCity;
        this.searchResultList = searchResultList;
        this.searchView = searchView;
        this.secondDistanceText = secondDistanceText;
        this.titleBar = titleBar;
    }

}
