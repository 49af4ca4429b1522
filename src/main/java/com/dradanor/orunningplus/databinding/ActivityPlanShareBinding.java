/*
 * Holds nineteen views of one layout in public final fields. There are two ImageViews, one
 * included ToolbarCommonBinding, two RecyclerViews, one LinearLayout, twelve TextViews and one
 * plain View. The constructor sets each field once and declares no variables.
 * ActivityPlanShareBindingImpl adds the dirty-flag handling and forwards binding calls to the
 * toolbar.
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
 * Binding of layout activity_plan_share: one final field per view its users touch.
 */
public abstract class ActivityPlanShareBinding extends ViewDataBinding {

    public final ImageView i;

    /**
     * A binding rather than a View, so rebinds and the lifecycle owner reach it only through
     * explicit forwarding in the implementation.
     */
    public final ToolbarCommonBinding includeToolbar;

    public final ImageView ivAvatar;

    public final RecyclerView rvDataColor;

    public final RecyclerView rvShareBg;

    /**
     * Declared as LinearLayout, so callers can use its layout-specific methods without a cast.
     */
    public final LinearLayout shareLayout;

    public final TextView tvBgTitle;

    public final TextView tvCalories;

    public final TextView tvCaloriesLabel;

    public final TextView tvDataColorTitle;

    public final TextView tvDistance;

    public final TextView tvDistanceLabel;

    public final TextView tvDuration;

    public final TextView tvDurationLabel;

    public final TextView tvPlanDays;

    public final TextView tvPlanDaysLabel;

    public final TextView tvPlanSubtitle;

    public final TextView tvUserName;

    /**
     * The one field typed as a plain View, which limits callers to View methods unless they cast.
     */
    public final View viewBackground;


    public ActivityPlanShareBinding(DataBindingComponent component, View root, ImageView i, ToolbarCommonBinding includeToolbar, ImageView ivAvatar, RecyclerView rvDataColor, RecyclerView rvShareBg, LinearLayout shareLayout, TextView tvBgTitle, TextView tvCalories, TextView tvCaloriesLabel, TextView tvDataColorTitle, TextView tvDistance, TextView tvDistanceLabel, TextView tvDuration, TextView tvDurationLabel, TextView tvPlanDays, TextView tvPlanDaysLabel, TextView tvPlanSubtitle, TextView tvUserName, View viewBackground) {
        // The cast to Object selects that superclass constructor, and the 0 means no observable
        // fields are tracked.
        super((Object) component, root, 0);
        this.i = i;
        this.includeToolbar = includeToolbar;
        this.ivAvatar = ivAvatar;
        this.rvDataColor = rvDataColor;
        this.rvShareBg = rvShareBg;
        this.shareLayout = shareLayout;
        this.tvBgTitle = tvBgTitle;
        this.tvCalories = tvCalories;
        this.tvCaloriesLabel = tvCaloriesLabel;
        this.tvDataColorTitle = tvDataColorTitle;
        this.tvDistance = tvDistance;
        this.tvDistanceLabel = tvDistanceLabel;
        this.tvDuration = tvDuration;
        this.tvDurationLabel = tvDurationLabel;
        this.tvPlanDays = tvPlanDays;
        this.tvPlanDaysLabel = tvPlanDaysLabel;
        this.tvPlanSubtitle = tvPlanSubtitle;
        this.tvUserName = tvUserName;
        this.viewBackground = viewBackground;
    }

}
