/*
 * Stores the altitude chart and four text views passed to the constructor in public final fields,
 * for direct use by callers; no observable data is declared.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;

/**
 * Binding of layout activity_sport_details_ll_altitude_info: one final field per view its users touch.
 */
public abstract class ActivitySportDetailsLlAltitudeInfoBinding extends ViewDataBinding {

    public final com.github.mikephil.charting.charts.LineChart lcAltitude;

    public final TextView tvAltitude;

    public final TextView tvAltitudePosition;

    public final TextView tvAltitudeTitle;

    public final TextView tvAltitudeUnit;


    public ActivitySportDetailsLlAltitudeInfoBinding(DataBindingComponent component, View root, com.github.mikephil.charting.charts.LineChart lcAltitude, TextView tvAltitude, TextView tvAltitudePosition, TextView tvAltitudeTitle, TextView tvAltitudeUnit) {
        // The Object cast picks the ViewDataBinding constructor overload, and 0 tells it to
        // reserve no observed local fields, so the subclass's onFieldChange has nothing to track.
        super((Object) component, root, 0);
        this.lcAltitude = lcAltitude;
        this.tvAltitude = tvAltitude;
        this.tvAltitudePosition = tvAltitudePosition;
        this.tvAltitudeTitle = tvAltitudeTitle;
        this.tvAltitudeUnit = tvAltitudeUnit;
    }

}
