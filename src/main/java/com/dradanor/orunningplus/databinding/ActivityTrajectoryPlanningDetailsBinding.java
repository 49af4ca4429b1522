/*
 * Holds final references to the views of the activity_trajectory_planning_details layout, among
 * them a RecyclerView, a WebView and two LinearLayouts, plus the nested ToolbarCommonBinding a, to
 * which its Impl relays rebinds and the lifecycle owner.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_trajectory_planning_details: one final field per view its users touch.
 */
public abstract class ActivityTrajectoryPlanningDetailsBinding extends ViewDataBinding {

    /**
     * This is a nested binding, not a View, and every Impl callback skips it when it is null.
     */
    public final ToolbarCommonBinding a;

    public final TextView b;

    public final View d;

    public final View e;

    public final View f;

    public final View g;

    public final RecyclerView h;

    public final TextView i;

    public final LinearLayout loadingLayout;

    public final WebView loadingView;

    public final LinearLayout resultLayout;


    /**
     * The 0 is the observed-field count. The arguments follow slot order 1 to 11, from a to
     * resultLayout, and are stored as given.
     */
    public ActivityTrajectoryPlanningDetailsBinding(DataBindingComponent component, View root, ToolbarCommonBinding a, TextView b, View d, View e, View f, View g, RecyclerView h, TextView i, LinearLayout loadingLayout, WebView loadingView, LinearLayout resultLayout) {
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.loadingLayout = loadingLayout;
        this.loadingView = loadingView;
        this.resultLayout = resultLayout;
    }

}
