/*
 * Holds typed, final references to thirty-seven views of the activity_gps_sport_include_sport
 * layout. The constructor first sets up ViewDataBinding with the component and root. It then
 * stores each view argument in the field of the same name. Expressions, variables and the dirty
 * state live in ActivityGpsSportIncludeSportBindingImpl, which extends this class.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of layout activity_gps_sport_include_sport: one final field per view its users touch.
 */
public abstract class ActivityGpsSportIncludeSportBinding extends ViewDataBinding {

    /**
     * Fields are sorted by name: two ConstraintLayouts, one CardView, eight ImageViews, nine
     * LinearLayouts, one RelativeLayout and sixteen TextViews, matching the constructor's
     * parameter order.
     */
    public final ConstraintLayout clPopup;

    public final ConstraintLayout clShowMore;

    /**
     * cvDeviceState and the two ConstraintLayouts come from androidx libraries, not
     * android.widget, so those dependencies must be present for the class to compile.
     */
    public final CardView cvDeviceState;

    public final ImageView ivLock;

    public final ImageView ivMap;

    public final ImageView ivMapLimit;

    public final ImageView ivPause;

    public final ImageView ivResume;

    public final ImageView ivSettings;

    public final ImageView ivSettingsLimit;

    public final ImageView ivUnlock;

    public final LinearLayout llDataHeart;

    public final LinearLayout llDataPace;

    public final LinearLayout llDataSimple;

    public final LinearLayout llEnd;

    public final LinearLayout llLockContain;

    public final LinearLayout llTitle;

    public final LinearLayout llTitleLimit;

    public final LinearLayout llTitleRight;

    public final LinearLayout llUnlockBg;

    public final RelativeLayout rlSportDetail;

    /**
     * tagDistance and tagTime have the same names as fields of ActivityGpsSportIncludeMapBinding,
     * but they belong to this class and are filled only from this constructor's arguments.
     */
    public final TextView tagDistance;

    public final TextView tagTime;

    public final TextView tvCalorieTag;

    public final TextView tvDeviceHr;

    public final TextView tvDeviceState;

    public final TextView tvGpsRate;

    public final TextView tvHrRate;

    public final TextView tvHrTag;

    public final TextView tvMainDistance;

    public final TextView tvSportSteps;

    public final TextView tvSportType;

    public final TextView tvStepTag;

    public final TextView tvTime;

    public final TextView tvTimeDuration;

    public final TextView tvTimeTag;

    public final TextView tvTotalCalorie;


    /**
     * Thirty-nine parameters: the component, the root, then one per field. Many share a type, so
     * two swapped arguments would still compile and store the wrong view, and callers must keep
     * the order.
     */
    public ActivityGpsSportIncludeSportBinding(DataBindingComponent component, View root, ConstraintLayout clPopup, ConstraintLayout clShowMore, CardView cvDeviceState, ImageView ivLock, ImageView ivMap, ImageView ivMapLimit, ImageView ivPause, ImageView ivResume, ImageView ivSettings, ImageView ivSettingsLimit, ImageView ivUnlock, LinearLayout llDataHeart, LinearLayout llDataPace, LinearLayout llDataSimple, LinearLayout llEnd, LinearLayout llLockContain, LinearLayout llTitle, LinearLayout llTitleLimit, LinearLayout llTitleRight, LinearLayout llUnlockBg, RelativeLayout rlSportDetail, TextView tagDistance, TextView tagTime, TextView tvCalorieTag, TextView tvDeviceHr, TextView tvDeviceState, TextView tvGpsRate, TextView tvHrRate, TextView tvHrTag, TextView tvMainDistance, TextView tvSportSteps, TextView tvSportType, TextView tvStepTag, TextView tvTime, TextView tvTimeDuration, TextView tvTimeTag, TextView tvTotalCalorie) {
        // The cast selects ViewDataBinding's Object-typed constructor, and 0 declares no observed
        // local fields.
        super((Object) component, root, 0);
        this.clPopup = clPopup;
        this.clShowMore = clShowMore;
        this.cvDeviceState = cvDeviceState;
        this.ivLock = ivLock;
        this.ivMap = ivMap;
        this.ivMapLimit = ivMapLimit;
        this.ivPause = ivPause;
        this.ivResume = ivResume;
        this.ivSettings = ivSettings;
        this.ivSettingsLimit = ivSettingsLimit;
        this.ivUnlock = ivUnlock;
        this.llDataHeart = llDataHeart;
        this.llDataPace = llDataPace;
        this.llDataSimple = llDataSimple;
        this.llEnd = llEnd;
        this.llLockContain = llLockContain;
        this.llTitle = llTitle;
        this.llTitleLimit = llTitleLimit;
        this.llTitleRight = llTitleRight;
        this.llUnlockBg = llUnlockBg;
        this.rlSportDetail = rlSportDetail;
        this.tagDistance = tagDistance;
        this.tagTime = tagTime;
        this.tvCalorieTag = tvCalorieTag;
        this.tvDeviceHr = tvDeviceHr;
        this.tvDeviceState = tvDeviceState;
        this.tvGpsRate = tvGpsRate;
        this.tvHrRate = tvHrRate;
        this.tvHrTag = tvHrTag;
        this.tvMainDistance = tvMainDistance;
        this.tvSportSteps = tvSportSteps;
        this.tvSportType = tvSportType;
        this.tvStepTag = tvStepTag;
        this.tvTime = tvTime;
        this.tvTimeDuration = tvTimeDuration;
        this.tvTimeTag = tvTimeTag;
        this.tvTotalCalorie = tvTotalCalorie;
    }

}
