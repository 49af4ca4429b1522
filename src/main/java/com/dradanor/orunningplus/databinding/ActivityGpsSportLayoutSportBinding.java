/*
 * Declares the sport screen's binding over thirty-six child views. The constructor stores each
 * supplied view in a public final field named after its layout id, which gives callers typed
 * access without id lookups. Rebind behaviour is left to the concrete subclass; this class only
 * passes the root to ViewDataBinding and keeps the references.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

/**
 * Binding of layout activity_gps_sport_layout_sport: one final field per view its users touch.
 */
public abstract class ActivityGpsSportLayoutSportBinding extends ViewDataBinding {

    public final Button btstate;

    public final TextView dist;

    public final TextView disttext;

    public final FrameLayout flLongClickEnd;

    public final TextView heart;

    public final TextView heartpace;

    public final ImageView ivHand;

    public final ImageView ivLock;

    public final ImageView ivLockLimit;

    public final ImageView ivMap;

    public final ImageView ivMapLimit;

    public final ImageView ivSettings;

    public final ImageView ivSettingsLimit;

    public final ImageView ivUnlock;

    public final ImageView ivWarning;

    public final LinearLayout llExtra;

    public final LinearLayout llSportInfo;

    public final LinearLayout llStatus;

    public final LinearLayout llTimeOnly;

    public final TextView mapsate;

    public final TextView pace;

    public final RelativeLayout rlControl;

    public final RelativeLayout rlLocked;

    public final RelativeLayout rlSportDetail;

    /**
     * Typed only as View, so methods specific to a subclass need a cast by the caller.
     */
    public final View time;

    /**
     * Also typed only as plain View, like time.
     */
    public final View timetext;

    public final TextView tvCaloriesTitle;

    public final TextView tvHeartRate;

    public final TextView tvHeartTitle;

    public final TextView tvPause;

    public final TextView tvSportType;

    public final TextView tvStart;

    public final TextView tvStep;

    public final TextView tvStepTitle;

    public final TextView tvTimeTitle;

    /**
     * The one field typed as a CardView from androidx.cardview rather than a platform widget.
     */
    public final CardView viewstate;


    /**
     * Parameters come in the alphabetical order of the layout ids, from btstate to viewstate,
     * matching the field order and the subclass slots. A positional caller must keep exactly this
     * order, because neighbouring parameters often share a type and a swap would still compile.
     */
    public ActivityGpsSportLayoutSportBinding(DataBindingComponent component, View root, Button btstate, TextView dist, TextView disttext, FrameLayout flLongClickEnd, TextView heart, TextView heartpace, ImageView ivHand, ImageView ivLock, ImageView ivLockLimit, ImageView ivMap, ImageView ivMapLimit, ImageView ivSettings, ImageView ivSettingsLimit, ImageView ivUnlock, ImageView ivWarning, LinearLayout llExtra, LinearLayout llSportInfo, LinearLayout llStatus, LinearLayout llTimeOnly, TextView mapsate, TextView pace, RelativeLayout rlControl, RelativeLayout rlLocked, RelativeLayout rlSportDetail, View time, View timetext, TextView tvCaloriesTitle, TextView tvHeartRate, TextView tvHeartTitle, TextView tvPause, TextView tvSportType, TextView tvStart, TextView tvStep, TextView tvStepTitle, TextView tvTimeTitle, CardView viewstate) {
        // The cast chooses ViewDataBinding's Object-taking constructor. The count of 0 registers
        // no observable fields, which is why the subclass has no field changes to handle.
        super((Object) component, root, 0);
        this.btstate = btstate;
        this.dist = dist;
        this.disttext = disttext;
        this.flLongClickEnd = flLongClickEnd;
        this.heart = heart;
        this.heartpace = heartpace;
        this.ivHand = ivHand;
        this.ivLock = ivLock;
        this.ivLockLimit = ivLockLimit;
        this.ivMap = ivMap;
        this.ivMapLimit = ivMapLimit;
        this.ivSettings = ivSettings;
        this.ivSettingsLimit = ivSettingsLimit;
        this.ivUnlock = ivUnlock;
        this.ivWarning = ivWarning;
        this.llExtra = llExtra;
        this.llSportInfo = llSportInfo;
        this.llStatus = llStatus;
        this.llTimeOnly = llTimeOnly;
        this.mapsate = mapsate;
        this.pace = pace;
        this.rlControl = rlControl;
        this.rlLocked = rlLocked;
        this.rlSportDetail = rlSportDetail;
        this.time = time;
        this.timetext = timetext;
        this.tvCaloriesTitle = tvCaloriesTitle;
        this.tvHeartRate = tvHeartRate;
        this.tvHeartTitle = tvHeartTitle;
        this.tvPause = tvPause;
        this.tvSportType = tvSportType;
        this.tvStart = tvStart;
        this.tvStep = tvStep;
        this.tvStepTitle = tvStepTitle;
        this.tvTimeTitle = tvTimeTitle;
        this.viewstate = viewstate;
    }

}
