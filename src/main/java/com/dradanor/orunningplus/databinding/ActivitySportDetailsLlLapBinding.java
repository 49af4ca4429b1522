/*
 * Keeps the lap section's views (one linear layout, a RecyclerView and five text views) in public
 * final fields set once by the constructor. Only references are stored; nothing here sets an
 * adapter or layout manager on rvNumberTurns.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_sport_details_ll_lap: one final field per view its users touch.
 */
public abstract class ActivitySportDetailsLlLapBinding extends ViewDataBinding {

    public final LinearLayout llLap;

    public final RecyclerView rvNumberTurns;

    public final TextView tvLapDistance;

    public final TextView tvLapDistanceTitle;

    public final TextView tvLapNumber;

    public final TextView tvLapPace;

    public final TextView tvLapTime;


    public ActivitySportDetailsLlLapBinding(DataBindingComponent component, View root, LinearLayout llLap, RecyclerView rvNumberTurns, TextView tvLapDistance, TextView tvLapDistanceTitle, TextView tvLapNumber, TextView tvLapPace, TextView tvLapTime) {
        // Zero observed local fields are declared, matching a layout with no variables; the Object
        // cast selects that base constructor.
        super((Object) component, root, 0);
        this.llLap = llLap;
        this.rvNumberTurns = rvNumberTurns;
        this.tvLapDistance = tvLapDistance;
        this.tvLapDistanceTitle = tvLapDistanceTitle;
        this.tvLapNumber = tvLapNumber;
        this.tvLapPace = tvLapPace;
        this.tvLapTime = tvLapTime;
    }

}
