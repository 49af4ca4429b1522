/*
 * Gives code that inflates the activity_gps_sport_include_data layout typed, final references to
 * twenty-eight of its views, reachable as plain fields. The constructor passes the component and
 * root to ViewDataBinding, then copies each view argument into the field of the same name. The
 * class adds no binding logic; ActivityGpsSportIncludeDataBindingImpl extends it and supplies
 * that.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of layout activity_gps_sport_include_data: one final field per view its users touch.
 */
public abstract class ActivityGpsSportIncludeDataBinding extends ViewDataBinding {

    /**
     * Fields are sorted by name: one FrameLayout, eleven ImageViews, four LinearLayouts and twelve
     * TextViews, in the same order as the constructor's view parameters.
     */
    public final FrameLayout flMapDetail;

    public final ImageView imageView2;

    public final ImageView ivAvgSpeed;

    public final ImageView ivBack;

    public final ImageView ivCalories;

    public final ImageView ivDistance;

    public final ImageView ivHr;

    public final ImageView ivMaxSpeed;

    public final ImageView ivPace;

    public final ImageView ivSpeed;

    public final ImageView ivStep;

    public final ImageView ivTime;

    public final LinearLayout llHeart;

    public final LinearLayout llMapDetail;

    public final LinearLayout llPace;

    public final LinearLayout llSpeed;

    public final TextView tagTime1;

    public final TextView tvAvgSpeedLabel;

    public final TextView tvCaloriesLabel;

    public final TextView tvDistanceLabel;

    public final TextView tvHrLabel;

    public final TextView tvMapHome;

    public final TextView tvMarkTime1;

    public final TextView tvMaxSpeedLabel;

    public final TextView tvPaceLabel;

    public final TextView tvSpeedLabel;

    public final TextView tvStepLabel;

    public final TextView tvTimeLabel;


    /**
     * Arguments are stored as given, with no null check, and the fields are final. A null view
     * therefore leaves its field null for the whole life of the binding.
     */
    public ActivityGpsSportIncludeDataBinding(DataBindingComponent component, View root, FrameLayout flMapDetail, ImageView imageView2, ImageView ivAvgSpeed, ImageView ivBack, ImageView ivCalories, ImageView ivDistance, ImageView ivHr, ImageView ivMaxSpeed, ImageView ivPace, ImageView ivSpeed, ImageView ivStep, ImageView ivTime, LinearLayout llHeart, LinearLayout llMapDetail, LinearLayout llPace, LinearLayout llSpeed, TextView tagTime1, TextView tvAvgSpeedLabel, TextView tvCaloriesLabel, TextView tvDistanceLabel, TextView tvHrLabel, TextView tvMapHome, TextView tvMarkTime1, TextView tvMaxSpeedLabel, TextView tvPaceLabel, TextView tvSpeedLabel, TextView tvStepLabel, TextView tvTimeLabel) {
        // The cast picks ViewDataBinding's Object-typed constructor. The 0 is the count of
        // observed local fields, which is why the Impl's onFieldChange has nothing to handle and
        // returns false.
        super((Object) component, root, 0);
        this.flMapDetail = flMapDetail;
        this.imageView2 = imageView2;
        this.ivAvgSpeed = ivAvgSpeed;
        this.ivBack = ivBack;
        this.ivCalories = ivCalories;
        this.ivDistance = ivDistance;
        this.ivHr = ivHr;
        this.ivMaxSpeed = ivMaxSpeed;
        this.ivPace = ivPace;
        this.ivSpeed = ivSpeed;
        this.ivStep = ivStep;
        this.ivTime = ivTime;
        this.llHeart = llHeart;
        this.llMapDetail = llMapDetail;
        this.llPace = llPace;
        this.llSpeed = llSpeed;
        this.tagTime1 = tagTime1;
        this.tvAvgSpeedLabel = tvAvgSpeedLabel;
        this.tvCaloriesLabel = tvCaloriesLabel;
        this.tvDistanceLabel = tvDistanceLabel;
        this.tvHrLabel = tvHrLabel;
        this.tvMapHome = tvMapHome;
        this.tvMarkTime1 = tvMarkTime1;
        this.tvMaxSpeedLabel = tvMaxSpeedLabel;
        this.tvPaceLabel = tvPaceLabel;
        this.tvSpeedLabel = tvSpeedLabel;
        this.tvStepLabel = tvStepLabel;
        this.tvTimeLabel = tvTimeLabel;
    }

}
