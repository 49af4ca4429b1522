/*
 * Gives the start-sport screen typed access to its views: a start button, the toolbar include as
 * its own binding, a map image, the views linRide, linRun and linWalk, two containers and four
 * labels. The constructor stores each already-resolved view in a final field, and no variables are
 * declared.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of layout activity_start_sport_limit: one final field per view its users touch.
 */
public abstract class ActivityStartSportLimitBinding extends ViewDataBinding {

    public final Button btnStart;

    public final ToolbarCommonBinding includeToolbar;

    public final ImageView ivMap;

    /**
     * linRide is typed TextView while linRun and linWalk are plain View, so only linRide offers
     * text setters without a cast.
     */
    public final TextView linRide;

    public final View linRun;

    public final View linWalk;

    public final LinearLayout llContent;

    public final LinearLayout llTop;

    public final TextView tvDistanceUt;

    public final TextView tvSetBle;

    public final TextView tvTotalDistance;

    public final TextView tvWork;


    public ActivityStartSportLimitBinding(DataBindingComponent component, View root, Button btnStart, ToolbarCommonBinding includeToolbar, ImageView ivMap, TextView linRide, View linRun, View linWalk, LinearLayout llContent, LinearLayout llTop, TextView tvDistanceUt, TextView tvSetBle, TextView tvTotalDistance, TextView tvWork) {
        // A local field count of 0 means no observable is tracked.
        super((Object) component, root, 0);
        this.btnStart = btnStart;
        this.includeToolbar = includeToolbar;
        this.ivMap = ivMap;
        this.linRide = linRide;
        this.linRun = linRun;
        this.linWalk = linWalk;
        this.llContent = llContent;
        this.llTop = llTop;
        this.tvDistanceUt = tvDistanceUt;
        this.tvSetBle = tvSetBle;
        this.tvTotalDistance = tvTotalDistance;
        this.tvWork = tvWork;
    }

}
