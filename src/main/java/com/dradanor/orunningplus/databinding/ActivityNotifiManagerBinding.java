/*
 * Holds typed references to six views, fixed at construction. One of them is the binding of an
 * included toolbar layout rather than a View.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_notifi_manager: one final field per view its users touch.
 */
public abstract class ActivityNotifiManagerBinding extends ViewDataBinding {

    public final ConstraintLayout clRoot;

    /**
     * A child binding, not a View: ActivityNotifiManagerBindingImpl forwards executeBindings,
     * invalidateAll, hasPendingBindings and the lifecycle owner to it, and tolerates it being
     * null.
     */
    public final ToolbarCommonBinding includeToolbar;

    public final LinearLayout llPolicy;

    public final RecyclerView rvNotification;

    public final TextView tvNoMessage;

    public final TextView tvPolicy;


    public ActivityNotifiManagerBinding(DataBindingComponent component, View root, ConstraintLayout clRoot, ToolbarCommonBinding includeToolbar, LinearLayout llPolicy, RecyclerView rvNotification, TextView tvNoMessage, TextView tvPolicy) {
        // 0 observable local fields, which matches an Impl whose onFieldChange always returns
        // false.
        super((Object) component, root, 0);
        this.clRoot = clRoot;
        this.includeToolbar = includeToolbar;
        this.llPolicy = llPolicy;
        this.rvNotification = rvNotification;
        this.tvNoMessage = tvNoMessage;
        this.tvPolicy = tvPolicy;
    }

}
