/*
 * Holds the views of the my smart devices screen for the code that drives it: the device list, the
 * empty-state texts and view, the add-device controls, the tips text and the included common
 * toolbar, which comes as its own binding rather than as a view.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_my_smart_devices: one final field per view its users touch.
 */
public abstract class ActivityMySmartDevicesBinding extends ViewDataBinding {

    public final TextView emptyHint;

    public final TextView emptyTip;

    public final View emptyView;

    public final ToolbarCommonBinding includeToolbar;

    public final ImageView ivAddDevice;

    public final LinearLayout llAddDevice;

    public final LinearLayout llBackground;

    public final RecyclerView rvMyDevices;

    public final TextView tvDeviceTips;


    public ActivityMySmartDevicesBinding(DataBindingComponent component, View root, TextView emptyHint, TextView emptyTip, View emptyView, ToolbarCommonBinding includeToolbar, ImageView ivAddDevice, LinearLayout llAddDevice, LinearLayout llBackground, RecyclerView rvMyDevices, TextView tvDeviceTips) {
        // Passes 0 observed local fields to the base class; the toolbar binding is stored like any
        // view, and ActivityMySmartDevicesBindingImpl forwards its binding calls to it.
        super((Object) component, root, 0);
        this.emptyHint = emptyHint;
        this.emptyTip = emptyTip;
        this.emptyView = emptyView;
        this.includeToolbar = includeToolbar;
        this.ivAddDevice = ivAddDevice;
        this.llAddDevice = llAddDevice;
        this.llBackground = llBackground;
        this.rvMyDevices = rvMyDevices;
        this.tvDeviceTips = tvDeviceTips;
    }

}
