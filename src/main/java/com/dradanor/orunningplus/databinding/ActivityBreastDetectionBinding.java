/*
 * Declares typed, final references to the 18 entries of the breast detection layout: an included
 * toolbar binding, an ImageView, six plain Views, a LinearLayout, a SwitchCompat and eight
 * TextViews. The constructor only stores them.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

/**
 * Binding of layout activity_breast_detection: one final field per view its users touch.
 */
public abstract class ActivityBreastDetectionBinding extends ViewDataBinding {

    public final ImageView bgImage;

    public final View bgView;

    /**
     * cycleEntry, dateEntry, historyEntry and timeEntry are typed only as View, so anything set on
     * them uses View methods or needs a cast.
     */
    public final View cycleEntry;

    public final View dateEntry;

    public final TextView dateText;

    public final View dividerView;

    public final View historyEntry;

    public final TextView hourText;

    /**
     * This is a nested binding rather than a view, and the Impl forwards invalidation, pending
     * checks and the lifecycle owner to it.
     */
    public final ToolbarCommonBinding includeToolbar;

    public final TextView minuteText;

    public final TextView monthText;

    public final LinearLayout reminderContainer;

    /**
     * It is held as SwitchCompat, so checked-state calls need no cast.
     */
    public final SwitchCompat reminderSwitch;

    public final TextView reminderText;

    public final View timeEntry;

    public final TextView timeText;

    public final TextView tipText;

    public final TextView yearText;


    public ActivityBreastDetectionBinding(DataBindingComponent component, View root, ImageView bgImage, View bgView, View cycleEntry, View dateEntry, TextView dateText, View dividerView, View historyEntry, TextView hourText, ToolbarCommonBinding includeToolbar, TextView minuteText, TextView monthText, LinearLayout reminderContainer, SwitchCompat reminderSwitch, TextView reminderText, View timeEntry, TextView timeText, TextView tipText, TextView yearText) {
        // The 0 means ViewDataBinding tracks no observed local fields for this layout.
        super((Object) component, root, 0);
        // Fields are assigned in parameter order with no null checks, so a null argument stays
        // null in its field.
        this.bgImage = bgImage;
        this.bgView = bgView;
        this.cycleEntry = cycleEntry;
        this.dateEntry = dateEntry;
        this.dateText = dateText;
        this.dividerView = dividerView;
        this.historyEntry = historyEntry;
        this.hourText = hourText;
        this.includeToolbar = includeToolbar;
        this.minuteText = minuteText;
        this.monthText = monthText;
        this.reminderContainer = reminderContainer;
        this.reminderSwitch = reminderSwitch;
        this.reminderText = reminderText;
        this.timeEntry = timeEntry;
        this.timeText = timeText;
        this.tipText = tipText;
        this.yearText = yearText;
    }

}
