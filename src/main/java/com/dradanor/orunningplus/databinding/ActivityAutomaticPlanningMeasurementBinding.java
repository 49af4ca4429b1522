/*
 * Keeps typed references to the views of the measurement layout. Two included toolbar layouts are
 * held as their own ToolbarCommonBinding objects, appBack and b, not as views. The constructor
 * stores each of its 43 arguments after root in the matching final field. It passes the component
 * and root to ViewDataBinding with no observable field slots. The subclass handles upkeep of the
 * two included bindings, passing rebinds, invalidation and the lifecycle owner on to them.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.them.ThemeTextView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.HalfCircleScaleView;

/**
 * Binding of layout activity_automatic_planning_measurement: one final field per view its users touch.
 */
public abstract class ActivityAutomaticPlanningMeasurementBinding extends ViewDataBinding {

    public final HalfCircleScaleView a;

    /**
     * A nested binding rather than a View: its own views are reached through its fields, and the
     * subclass runs and invalidates its pending work.
     */
    public final ToolbarCommonBinding appBack;

    public final ToolbarCommonBinding b;

    public final View c;

    public final TextView cameraData;

    public final TextView cameraDataLatitude;

    public final TextView cameraDataLongitude;

    public final TextView cameraDataTitle;

    /**
     * Typed as HalfCircleScaleView, like scaleView, so that class's methods are callable here
     * without a cast.
     */
    public final HalfCircleScaleView centerPoint;

    public final View d;

    public final TextView dataZoom;

    public final ThemeTextView e;

    public final View f;

    public final View g;

    public final View h;

    public final View i;

    public final ImageView ivBack;

    public final ImageView ivForward;

    public final TextView j;

    public final TextView k;

    public final TextView l;

    public final LinearLayout linearLayout;

    public final LinearLayout llBottom;

    public final TextView m;

    /**
     * mapParent and mapSurveyMeasurement are plain View references, so any subclass method needs a
     * cast.
     */
    public final View mapParent;

    public final View mapSurveyMeasurement;

    public final TextView n;

    public final TextView o;

    public final TextView p;

    public final TextView q;

    public final TextView r;

    public final TextView s;

    public final HalfCircleScaleView scaleView;

    public final TextView surveyCenterPoint;

    public final TextView t;

    public final TextView tvCancel;

    public final TextView tvCheckMeasurementResults;

    public final TextView tvDelete;

    /**
     * The only named field typed ThemeTextView; the distance label and unit beside it are plain
     * TextView fields.
     */
    public final ThemeTextView tvDistance;

    public final TextView tvDistanceLabel;

    public final TextView tvDistanceUnit;

    public final TextView tvSave;

    public final TextView u;


    /**
     * After root, the arguments follow the declaration order, which is alphabetical with the
     * single letters mixed in. The two ToolbarCommonBinding arguments come second and third. Many
     * View and TextView arguments are interchangeable to the compiler, so an ordering slip binds
     * the wrong view without any error.
     */
    public ActivityAutomaticPlanningMeasurementBinding(DataBindingComponent component, View root, HalfCircleScaleView a, ToolbarCommonBinding appBack, ToolbarCommonBinding b, View c, TextView cameraData, TextView cameraDataLatitude, TextView cameraDataLongitude, TextView cameraDataTitle, HalfCircleScaleView centerPoint, View d, TextView dataZoom, ThemeTextView e, View f, View g, View h, View i, ImageView ivBack, ImageView ivForward, TextView j, TextView k, TextView l, LinearLayout linearLayout, LinearLayout llBottom, TextView m, View mapParent, View mapSurveyMeasurement, TextView n, TextView o, TextView p, TextView q, TextView r, TextView s, HalfCircleScaleView scaleView, TextView surveyCenterPoint, TextView t, TextView tvCancel, TextView tvCheckMeasurementResults, TextView tvDelete, ThemeTextView tvDistance, TextView tvDistanceLabel, TextView tvDistanceUnit, TextView tvSave, TextView u) {
        super((Object) component, root, 0);
        this.a = a;
        this.appBack = appBack;
        this.b = b;
        this.c = c;
        this.cameraData = cameraData;
        this.cameraDataLatitude = cameraDataLatitude;
        this.cameraDataLongitude = cameraDataLongitude;
        this.cameraDataTitle = cameraDataTitle;
        this.centerPoint = centerPoint;
        this.d = d;
        this.dataZoom = dataZoom;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.ivBack = ivBack;
        this.ivForward = ivForward;
        this.j = j;
        this.k = k;
        this.l = l;
        this.linearLayout = linearLayout;
        this.llBottom = llBottom;
        this.m = m;
        this.mapParent = mapParent;
        this.mapSurveyMeasurement = mapSurveyMeasurement;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.scaleView = scaleView;
        this.surveyCenterPoint = surveyCenterPoint;
        this.t = t;
        this.tvCancel = tvCancel;
        this.tvCheckMeasurementResults = tvCheckMeasurementResults;
        this.tvDelete = tvDelete;
        this.tvDistance = tvDistance;
        this.tvDistanceLabel = tvDistanceLabel;
        this.tvDistanceUnit = tvDistanceUnit;
        this.tvSave = tvSave;
        this.u = u;
    }

}
