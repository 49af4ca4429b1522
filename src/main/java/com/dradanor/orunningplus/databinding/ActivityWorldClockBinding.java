/*
 * Abstract base binding that keeps the constructor's views in public final fields: a LinearLayout,
 * a Button, an ImageView, a plain View, a RecyclerView, a TextClock and two TextViews, plus the
 * nested ToolbarCommonBinding. A subclass adds the binding behaviour.
 */
package com.dradanor.orunningplus.databinding;

import android.widget.TextClock;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_world_clock: one final field per view its users touch.
 */
public abstract class ActivityWorldClockBinding extends ViewDataBinding {

    public final LinearLayout addLayout;

    public final Button btnAddWorldClock;

    public final ToolbarCommonBinding includeToolbar;

    public final ImageView ivAdd;

    public final View layoutBackground;

    public final RecyclerView rvWorldClock;

    public final TextView tvLocalLabel;

    /**
     * A TextClock keeps its own displayed time current, and nothing in this class sets its text.
     */
    public final TextClock tvLocalTime;

    public final TextView tvMaxTip;


    public ActivityWorldClockBinding(DataBindingComponent component, View root, LinearLayout addLayout, Button btnAddWorldClock, ToolbarCommonBinding includeToolbar, ImageView ivAdd, View layoutBackground, RecyclerView rvWorldClock, TextView tvLocalLabel, TextClock tvLocalTime, TextView tvMaxTip) {
        // The cast picks the Object overload of the super constructor, and 0 says no fields are
        // observed.
        super((Object) component, root, 0);
        this.addLayout = addLayout;
        this.btnAddWorldClock = btnAddWorldClock;
        this.includeToolbar = includeToolbar;
        this.ivAdd = ivAdd;
        this.layoutBackground = layoutBackground;
        this.rvWorldClock = rvWorldClock;
        this.tvLocalLabel = tvLocalLabel;
        this.tvLocalTime = tvLocalTime;
        this.tvMaxTip = tvMaxTip;
    }

}
