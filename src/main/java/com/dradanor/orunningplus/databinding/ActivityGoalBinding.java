/*
 * Gives the goal screen typed final references to its calories, distance, sleep and steps rows,
 * each with an item view, a title and a value label. It also holds the header, the sleep row's
 * LinearLayout and the included toolbar binding. The constructor assigns each field once, and
 * ActivityGoalBindingImpl supplies the rebind cycle.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of layout activity_goal: one final field per view its users touch.
 */
public abstract class ActivityGoalBinding extends ViewDataBinding {

    /**
     * Item views are plain View, while titles and values are TextView, so text is set through the
     * TextView fields.
     */
    public final View caloriesGoalItem;

    public final TextView caloriesGoalTitle;

    public final TextView caloriesGoalValue;

    public final View distanceGoalItem;

    public final TextView distanceGoalTitle;

    public final TextView distanceGoalValue;

    public final View goalHeader;

    /**
     * A nested binding rather than a view, kept in step by the Impl's forwarding calls.
     */
    public final ToolbarCommonBinding includeToolbar;

    public final View sleepGoalItem;

    /**
     * Only the sleep row also exposes its LinearLayout container.
     */
    public final LinearLayout sleepGoalLayout;

    public final TextView sleepGoalTitle;

    public final TextView sleepGoalValue;

    public final View stepsGoalItem;

    public final TextView stepsGoalTitle;

    public final TextView stepsGoalValue;


    public ActivityGoalBinding(DataBindingComponent component, View root, View caloriesGoalItem, TextView caloriesGoalTitle, TextView caloriesGoalValue, View distanceGoalItem, TextView distanceGoalTitle, TextView distanceGoalValue, View goalHeader, ToolbarCommonBinding includeToolbar, View sleepGoalItem, LinearLayout sleepGoalLayout, TextView sleepGoalTitle, TextView sleepGoalValue, View stepsGoalItem, TextView stepsGoalTitle, TextView stepsGoalValue) {
        // Zero observable local fields, so nothing in this binding triggers a rebind by itself.
        super((Object) component, root, 0);
        this.caloriesGoalItem = caloriesGoalItem;
        this.caloriesGoalTitle = caloriesGoalTitle;
        this.caloriesGoalValue = caloriesGoalValue;
        this.distanceGoalItem = distanceGoalItem;
        this.distanceGoalTitle = distanceGoalTitle;
        this.distanceGoalValue = distanceGoalValue;
        this.goalHeader = goalHeader;
        this.includeToolbar = includeToolbar;
        this.sleepGoalItem = sleepGoalItem;
        this.sleepGoalLayout = sleepGoalLayout;
        this.sleepGoalTitle = sleepGoalTitle;
        this.sleepGoalValue = sleepGoalValue;
        this.stepsGoalItem = stepsGoalItem;
        this.stepsGoalTitle = stepsGoalTitle;
        this.stepsGoalValue = stepsGoalValue;
    }

}
