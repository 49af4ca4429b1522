/*
 * Gives the Google Fit screen final references to its content and loading LinearLayouts,
 * background and extra views, authorize and connect-state labels, and included toolbar binding,
 * each assigned once in the constructor. Rebinding is left to a subclass, since the class is
 * abstract.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of layout activity_google_fit: one final field per view its users touch.
 */
public abstract class ActivityGoogleFitBinding extends ViewDataBinding {

    /**
     * contentLayout and loadingLayout share the LinearLayout type, unlike the plain View
     * background fields.
     */
    public final LinearLayout contentLayout;

    public final ToolbarCommonBinding includeToolbar;

    public final View layoutBackground;

    public final View layoutExtra;

    public final LinearLayout loadingLayout;

    public final TextView tvAuthorize;

    public final TextView tvAuthorizeTip;

    public final TextView tvConnectState;


    public ActivityGoogleFitBinding(DataBindingComponent component, View root, LinearLayout contentLayout, ToolbarCommonBinding includeToolbar, View layoutBackground, View layoutExtra, LinearLayout loadingLayout, TextView tvAuthorize, TextView tvAuthorizeTip, TextView tvConnectState) {
        // Zero local observable fields, so nothing here is watched for data changes.
        super((Object) component, root, 0);
        this.contentLayout = contentLayout;
        this.includeToolbar = includeToolbar;
        this.layoutBackground = layoutBackground;
        this.layoutExtra = layoutExtra;
        this.loadingLayout = loadingLayout;
        this.tvAuthorize = tvAuthorize;
        this.tvAuthorizeTip = tvAuthorizeTip;
        this.tvConnectState = tvConnectState;
    }

}
