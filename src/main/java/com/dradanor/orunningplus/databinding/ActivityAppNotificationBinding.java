/*
 * Exposes the views of layout activity_app_notification as public final fields, each set once by
 * the constructor. They include a nested toolbar binding, the root LinearLayout, a SwitchCompat
 * and several text views. ActivityAppNotificationBindingImpl adds the rebind cycle.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

/**
 * Binding of layout activity_app_notification: one final field per view its users touch.
 */
public abstract class ActivityAppNotificationBinding extends ViewDataBinding {

    /**
     * A binding rather than a View; the subclass forwards rebinding, invalidation and the
     * lifecycle owner to it.
     */
    public final ToolbarCommonBinding includeToolbar;

    public final LinearLayout rootLayout;

    /**
     * AppCompat switch. Its checked state is not bound by this class, so callers set and read it
     * directly.
     */
    public final SwitchCompat switchRemind;

    public final TextView tvReminderHint;

    public final TextView tvReminderLabel;

    public final TextView tvReminderTime;

    public final TextView tvTimeLabel;

    public final View c;

    public final TextView f;


    public ActivityAppNotificationBinding(DataBindingComponent component, View root, ToolbarCommonBinding includeToolbar, LinearLayout rootLayout, SwitchCompat switchRemind, TextView tvReminderHint, TextView tvReminderLabel, TextView tvReminderTime, TextView tvTimeLabel, View c, TextView f) {
        // No observable local fields are declared to the base class, so it sets up no field
        // listeners.
        super((Object) component, root, 0);
        this.includeToolbar = includeToolbar;
        this.rootLayout = rootLayout;
        this.switchRemind = switchRemind;
        this.tvReminderHint = tvReminderHint;
        this.tvReminderLabel = tvReminderLabel;
        this.tvReminderTime = tvReminderTime;
        this.tvTimeLabel = tvTimeLabel;
        this.c = c;
        this.f = f;
    }

}
