/*
 * Typed, final references to seventeen views of the activity_gps_sport_include_map layout. The
 * constructor fills them once from its arguments, after ViewDataBinding is set up with the
 * component and root. Binding behaviour comes from ActivityGpsSportIncludeMapBindingImpl.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binding of layout activity_gps_sport_include_map: one final field per view its users touch.
 */
public abstract class ActivityGpsSportIncludeMapBinding extends ViewDataBinding {

    public final ImageView ivExit;

    public final ImageView ivMyLocation;

    public final LinearLayout llDevice;

    public final LinearLayout llHeartMap;

    public final LinearLayout llMapBg;

    /**
     * Declared as plain View, so only View methods are reachable through this field; any
     * type-specific call needs a cast by the caller.
     */
    public final View mvGpsSportMap;

    public final RelativeLayout rlMap;

    public final TextView tagCalorie;

    public final TextView tagDistance;

    public final TextView tagHr;

    public final TextView tagTime;

    public final TextView tvMarkCalorie;

    public final TextView tvMarkDistance;

    public final TextView tvMarkHr;

    public final TextView tvMarkPace;

    public final TextView tvMarkSpeed;

    public final TextView tvMarkTime;


    public ActivityGpsSportIncludeMapBinding(DataBindingComponent component, View root, ImageView ivExit, ImageView ivMyLocation, LinearLayout llDevice, LinearLayout llHeartMap, LinearLayout llMapBg, View mvGpsSportMap, RelativeLayout rlMap, TextView tagCalorie, TextView tagDistance, TextView tagHr, TextView tagTime, TextView tvMarkCalorie, TextView tvMarkDistance, TextView tvMarkHr, TextView tvMarkPace, TextView tvMarkSpeed, TextView tvMarkTime) {
        // The 0 registers no observed local fields, so the subclass's onFieldChange has nothing to
        // handle. The fields are then assigned in declaration order, with no null checks.
        super((Object) component, root, 0);
        this.ivExit = ivExit;
        this.ivMyLocation = ivMyLocation;
        this.llDevice = llDevice;
        this.llHeartMap = llHeartMap;
        this.llMapBg = llMapBg;
        this.mvGpsSportMap = mvGpsSportMap;
        this.rlMap = rlMap;
        this.tagCalorie = tagCalorie;
        this.tagDistance = tagDistance;
        this.tagHr = tagHr;
        this.tagTime = tagTime;
        this.tvMarkCalorie = tvMarkCalorie;
        this.tvMarkDistance = tvMarkDistance;
        this.tvMarkHr = tvMarkHr;
        this.tvMarkPace = tvMarkPace;
        this.tvMarkSpeed = tvMarkSpeed;
        this.tvMarkTime = tvMarkTime;
    }

}
