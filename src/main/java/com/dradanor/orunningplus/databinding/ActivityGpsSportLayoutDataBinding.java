/*
 * Holds typed, final references to twenty-eight views of the activity_gps_sport_layout_data
 * layout. The constructor hands the component and root to ViewDataBinding, then stores each view
 * argument in the field of the same name. The class itself declares no binding logic.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of layout activity_gps_sport_layout_data: one final field per view its users touch.
 */
public abstract class ActivityGpsSportLayoutDataBinding extends ViewDataBinding {

    /**
     * Fields are sorted by name: ten ImageViews, seven LinearLayouts and eleven TextViews, in the
     * constructor's parameter order.
     */
    public final ImageView ivAvgSpeed;

    public final ImageView ivCalories;

    public final ImageView ivDistance;

    public final ImageView ivHr;

    public final ImageView ivMaxSpeed;

    public final ImageView ivPace;

    /**
     * ivShowMap, llCalories, llGpsSignal, llMap, llMapEntry, llTime, tvRealSpeed and tvSpeedTip
     * have no field of the same name in ActivityGpsSportIncludeDataBinding. The other nine icons
     * repeat names used there.
     */
    public final ImageView ivShowMap;

    public final ImageView ivSpeed;

    public final ImageView ivStep;

    public final ImageView ivTime;

    public final LinearLayout llCalories;

    public final LinearLayout llGpsSignal;

    public final LinearLayout llMap;

    public final LinearLayout llMapEntry;

    public final LinearLayout llPace;

    public final LinearLayout llSpeed;

    public final LinearLayout llTime;

    public final TextView tvAvgSpeedTitle;

    public final TextView tvCaloriesTitle;

    public final TextView tvDistanceTitle;

    public final TextView tvHrTitle;

    public final TextView tvMaxSpeedTitle;

    public final TextView tvPaceTitle;

    public final TextView tvRealSpeed;

    public final TextView tvSpeedTip;

    public final TextView tvSpeedTitle;

    public final TextView tvStepTitle;

    public final TextView tvTimeTitle;


    /**
     * The twenty-eight view arguments are assigned without checks. Many share a type, so the
     * compiler cannot catch two swapped arguments.
     */
    public ActivityGpsSportLayoutDataBinding(DataBindingComponent component, View root, ImageView ivAvgSpeed, ImageView ivCalories, ImageView ivDistance, ImageView ivHr, ImageView ivMaxSpeed, ImageView ivPace, ImageView ivShowMap, ImageView ivSpeed, ImageView ivStep, ImageView ivTime, LinearLayout llCalories, LinearLayout llGpsSignal, LinearLayout llMap, LinearLayout llMapEntry, LinearLayout llPace, LinearLayout llSpeed, LinearLayout llTime, TextView tvAvgSpeedTitle, TextView tvCaloriesTitle, TextView tvDistanceTitle, TextView tvHrTitle, TextView tvMaxSpeedTitle, TextView tvPaceTitle, TextView tvRealSpeed, TextView tvSpeedTip, TextView tvSpeedTitle, TextView tvStepTitle, TextView tvTimeTitle) {
        // The cast picks ViewDataBinding's Object-typed constructor, and 0 registers no observed
        // local fields.
        super((Object) component, root, 0);
        this.ivAvgSpeed = ivAvgSpeed;
        this.ivCalories = ivCalories;
        this.ivDistance = ivDistance;
        this.ivHr = ivHr;
        this.ivMaxSpeed = ivMaxSpeed;
        this.ivPace = ivPace;
        this.ivShowMap = ivShowMap;
        this.ivSpeed = ivSpeed;
        this.ivStep = ivStep;
        this.ivTime = ivTime;
        this.llCalories = llCalories;
        this.llGpsSignal = llGpsSignal;
        this.llMap = llMap;
        this.llMapEntry = llMapEntry;
        this.llPace = llPace;
        this.llSpeed = llSpeed;
        this.llTime = llTime;
        this.tvAvgSpeedTitle = tvAvgSpeedTitle;
        this.tvCaloriesTitle = tvCaloriesTitle;
        this.tvDistanceTitle = tvDistanceTitle;
        this.tvHrTitle = tvHrTitle;
        this.tvMaxSpeedTitle = tvMaxSpeedTitle;
        this.tvPaceTitle = tvPaceTitle;
        this.tvRealSpeed = tvRealSpeed;
        this.tvSpeedTip = tvSpeedTip;
        this.tvSpeedTitle = tvSpeedTitle;
        this.tvStepTitle = tvStepTitle;
        this.tvTimeTitle = tvTimeTitle;
    }

}
