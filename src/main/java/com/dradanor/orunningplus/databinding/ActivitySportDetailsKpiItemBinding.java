/*
 * Holds seven text views and one linear layout of the KPI item layout as public final fields, so
 * callers reach them directly. The constructor stores each argument as given, and the concrete
 * subclass supplies them.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of layout activity_sport_details_kpi_item: one final field per view its users touch.
 */
public abstract class ActivitySportDetailsKpiItemBinding extends ViewDataBinding {

    public final TextView chartTitleDistance;

    public final TextView chartTitleDistanceTitle;

    public final TextView chartTitleDuration;

    public final TextView chartTitleDurationTitle;

    public final TextView chartTitlePaceTitle;

    public final TextView chartTitleSpeed;

    public final TextView chartTitleSpeedTitle;

    public final LinearLayout llPace;


    public ActivitySportDetailsKpiItemBinding(DataBindingComponent component, View root, TextView chartTitleDistance, TextView chartTitleDistanceTitle, TextView chartTitleDuration, TextView chartTitleDurationTitle, TextView chartTitlePaceTitle, TextView chartTitleSpeed, TextView chartTitleSpeedTitle, LinearLayout llPace) {
        // The cast selects the ViewDataBinding constructor that takes the component as Object. The
        // 0 declares no observable local fields, which is why the subclass's onFieldChange has
        // nothing to handle.
        super((Object) component, root, 0);
        this.chartTitleDistance = chartTitleDistance;
        this.chartTitleDistanceTitle = chartTitleDistanceTitle;
        this.chartTitleDuration = chartTitleDuration;
        this.chartTitleDurationTitle = chartTitleDurationTitle;
        this.chartTitlePaceTitle = chartTitlePaceTitle;
        this.chartTitleSpeed = chartTitleSpeed;
        this.chartTitleSpeedTitle = chartTitleSpeedTitle;
        this.llPace = llPace;
    }

}
