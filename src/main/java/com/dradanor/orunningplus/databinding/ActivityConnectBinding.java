/*
 * Holds direct references to the views of the activity_connect layout, so callers reach them as
 * typed fields instead of looking each one up by id. ActivityConnectBindingImpl passes its
 * constructor arguments straight through to this type and adds the rebind logic. This type only
 * stores the views and keeps no variables or observed fields of its own.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_connect: one final field per view its users touch.
 */
public abstract class ActivityConnectBinding extends ViewDataBinding {

    public final com.scwang.smart.refresh.header.ClassicsHeader classicsHeader;

    /**
     * A nested binding rather than a view. The Impl subclass forwards rebinds, invalidation and
     * the lifecycle owner to it, and checks it for null before each call.
     */
    public final ToolbarCommonBinding includeToolbar;

    public final ImageView ivSearch;

    public final ImageView ivSearchAnim;

    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    public final RecyclerView rvDevice;

    public final TextView tvConnectTip;

    public final TextView tvDeviceTip;

    public final TextView tvScanCode;

    public final TextView tvSearchAgain;

    public final TextView tvSupported;

    public final View viewBackground;


    public ActivityConnectBinding(DataBindingComponent component, View root, com.scwang.smart.refresh.header.ClassicsHeader classicsHeader, ToolbarCommonBinding includeToolbar, ImageView ivSearch, ImageView ivSearchAnim, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, RecyclerView rvDevice, TextView tvConnectTip, TextView tvDeviceTip, TextView tvScanCode, TextView tvSearchAgain, TextView tvSupported, View viewBackground) {
        // The component is cast to Object to reach the base constructor taking that type. The 0
        // tells ViewDataBinding that no local fields are observed, which is why onFieldChange in
        // the Impl can return false.
        super((Object) component, root, 0);
        this.classicsHeader = classicsHeader;
        this.includeToolbar = includeToolbar;
        this.ivSearch = ivSearch;
        this.ivSearchAnim = ivSearchAnim;
        this.refreshLayout = refreshLayout;
        this.rvDevice = rvDevice;
        this.tvConnectTip = tvConnectTip;
        this.tvDeviceTip = tvDeviceTip;
        this.tvScanCode = tvScanCode;
        this.tvSearchAgain = tvSearchAgain;
        this.tvSupported = tvSupported;
        this.viewBackground = viewBackground;
    }

}
