/*
 * Declares the abstract binding for layout activity_sport_play_back. It holds its views in final
 * fields, plus an included toolbar held as a ToolbarCommonBinding whose lifecycle the impl drives.
 * The constructor stores eighteen references, the toolbar binding among them. playBackPanel and
 * maskView arrive as the last two parameters but are assigned first. Zero observed local fields go
 * to the base constructor.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of layout activity_sport_play_back: one final field per view its users touch.
 */
public abstract class ActivitySportPlayBackBinding extends ViewDataBinding {

    public final View b;

    public final View c;

    /**
     * Holds the included toolbar's binding, not a View; the impl forwards executeBindings,
     * invalidateAll and the lifecycle owner to it when it is non-null.
     */
    public final ToolbarCommonBinding includeToolbar;

    public final ImageView ivPlayTrajectory;

    public final View layoutSummary;

    public final LinearLayout llBackground;

    public final TextView tvAltitudeValue;

    public final TextView tvCalorie;

    public final TextView tvCalorieValue;

    public final TextView tvDistance;

    public final TextView tvPace;

    public final TextView tvPaceTstr;

    public final TextView tvTime;

    public final TextView tvTypeN;

    public final TextView tvUnitStr;

    public final View viewMask;


    /**
     * Has no entry in the impl's viewIds, which ends at slot 16 with view_mask.
     */
    public final android.view.View playBackPanel;

    public final android.view.View maskView;

    public ActivitySportPlayBackBinding(DataBindingComponent component, View root, View b, View c, ToolbarCommonBinding includeToolbar, ImageView ivPlayTrajectory, View layoutSummary, LinearLayout llBackground, TextView tvAltitudeValue, TextView tvCalorie, TextView tvCalorieValue, TextView tvDistance, TextView tvPace, TextView tvPaceTstr, TextView tvTime, TextView tvTypeN, TextView tvUnitStr, View viewMask, android.view.View playBackPanel, android.view.View maskView) {
        super((Object) component, root, 0);
        // The order in which the final fields are assigned has no effect here, since no assignment
        // reads another field.
        this.playBackPanel = playBackPanel;
        this.maskView = maskView;
        this.b = b;
        this.c = c;
        this.includeToolbar = includeToolbar;
        this.ivPlayTrajectory = ivPlayTrajectory;
        this.layoutSummary = layoutSummary;
        this.llBackground = llBackground;
        this.tvAltitudeValue = tvAltitudeValue;
        this.tvCalorie = tvCalorie;
        this.tvCalorieValue = tvCalorieValue;
        this.tvDistance = tvDistance;
        this.tvPace = tvPace;
        this.tvPaceTstr = tvPaceTstr;
        this.tvTime = tvTime;
        this.tvTypeN = tvTypeN;
        this.tvUnitStr = tvUnitStr;
        this.viewMask = viewMask;
    }

}
