/*
 * Exposes the views of layout activity_agps as public final fields, each set once in the
 * constructor, among them the app's own ArrowDownloadButton and ProgressButton widgets.
 * ActivityAgpsBindingImpl adds the rebind logic.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.ArrowDownloadButton;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradanor.orunningplus.view.ProgressButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of layout activity_agps: one final field per view its users touch.
 */
public abstract class ActivityAgpsBinding extends ViewDataBinding {

    public final ArrowDownloadButton btnUpdate;

    public final LinearLayout contentLayout;

    /**
     * A nested binding rather than a View; the subclass forwards rebind and lifecycle calls to it.
     */
    public final ToolbarCommonBinding includeToolbar;

    public final TextView lastTimeText;

    public final ProgressButton progressButton;

    public final TextView stateLabel;

    public final TextView stateText;

    public final TextView timeLabel;

    public final TextView tipText;

    public final TextView titleText;


    /**
     * A local field count of 0 means no observable fields. The ten arguments after root follow the
     * fields' alphabetical order, which the subclass relies on when it passes them through.
     */
    public ActivityAgpsBinding(DataBindingComponent component, View root, ArrowDownloadButton btnUpdate, LinearLayout contentLayout, ToolbarCommonBinding includeToolbar, TextView lastTimeText, ProgressButton progressButton, TextView stateLabel, TextView stateText, TextView timeLabel, TextView tipText, TextView titleText) {
        super((Object) component, root, 0);
        this.btnUpdate = btnUpdate;
        this.contentLayout = contentLayout;
        this.includeToolbar = includeToolbar;
        this.lastTimeText = lastTimeText;
        this.progressButton = progressButton;
        this.stateLabel = stateLabel;
        this.stateText = stateText;
        this.timeLabel = timeLabel;
        this.tipText = tipText;
        this.titleText = titleText;
    }

}
