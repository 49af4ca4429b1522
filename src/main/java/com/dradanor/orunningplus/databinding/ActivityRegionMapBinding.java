/*
 * Holds direct references to fourteen views of one screen and one nested toolbar binding, each
 * stored once in a final field by the constructor. Among them are four Buttons, three
 * RecyclerViews and a NavigationTabStrip from the app's own view package.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.dradanor.orunningplus.view.navigationtabstrip.NavigationTabStrip;

/**
 * Binding of layout activity_region_map: one final field per view its users touch.
 */
public abstract class ActivityRegionMapBinding extends ViewDataBinding {

    public final Button btnDeleteMap;

    public final Button btnSelectAll;

    public final Button btnSyncMap;

    public final Button btnUploadMap;

    public final LinearLayout firstTabLayout;

    /**
     * A nested ToolbarCommonBinding rather than a View. The other bindings here that hold one
     * forward rebind and lifecycle calls to it.
     */
    public final ToolbarCommonBinding includeToolbar;

    public final RecyclerView layoutMapList;

    public final View layoutMapPush;

    public final LinearLayout loadingLayout;

    public final View loadingView;

    public final View mapPushView;

    public final RecyclerView rvDeviceMap;

    public final RecyclerView rvLocalMap;

    public final LinearLayout secondTabLayout;

    public final NavigationTabStrip tabStrip;


    /**
     * Parameters follow the alphabetical order of the field names. Several share the Button,
     * LinearLayout, RecyclerView or View type, so a swapped pair compiles but wires the wrong
     * views.
     */
    public ActivityRegionMapBinding(DataBindingComponent component, View root, Button btnDeleteMap, Button btnSelectAll, Button btnSyncMap, Button btnUploadMap, LinearLayout firstTabLayout, ToolbarCommonBinding includeToolbar, RecyclerView layoutMapList, View layoutMapPush, LinearLayout loadingLayout, View loadingView, View mapPushView, RecyclerView rvDeviceMap, RecyclerView rvLocalMap, LinearLayout secondTabLayout, NavigationTabStrip tabStrip) {
        // Zero observable fields are registered with ViewDataBinding, so no field listeners exist
        // here.
        super((Object) component, root, 0);
        this.btnDeleteMap = btnDeleteMap;
        this.btnSelectAll = btnSelectAll;
        this.btnSyncMap = btnSyncMap;
        this.btnUploadMap = btnUploadMap;
        this.firstTabLayout = firstTabLayout;
        this.includeToolbar = includeToolbar;
        this.layoutMapList = layoutMapList;
        this.layoutMapPush = layoutMapPush;
        this.loadingLayout = loadingLayout;
        this.loadingView = loadingView;
        this.mapPushView = mapPushView;
        this.rvDeviceMap = rvDeviceMap;
        this.rvLocalMap = rvLocalMap;
        this.secondTabLayout = secondTabLayout;
        this.tabStrip = tabStrip;
    }

}
