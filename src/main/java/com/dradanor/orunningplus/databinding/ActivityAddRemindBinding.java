/*
 * Exposes the views of layout activity_add_remind as public final fields, each set once in the
 * constructor; ActivityAddRemindBindingImpl supplies the rebind logic and forwards it to the
 * included toolbar. Besides the toolbar binding, the fields are six type ImageViews, the rela1
 * view and plain TextViews, among them two sets of seven weekday labels.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of layout activity_add_remind: one final field per view its users touch.
 */
public abstract class ActivityAddRemindBinding extends ViewDataBinding {

    /**
     * A nested binding rather than a View; the subclass relays invalidate, rebind and lifecycle
     * calls to it.
     */
    public final ToolbarCommonBinding includeToolbar;

    public final ImageView ivTypeEat;

    public final ImageView ivTypeMedicine;

    public final ImageView ivTypeMeeting;

    public final ImageView ivTypeSleep;

    public final ImageView ivTypeSport;

    public final ImageView ivTypeWakeup;

    public final View rela1;

    public final TextView tvCycle;

    public final TextView tvFri;

    public final TextView tvLocation;

    public final TextView tvMon;

    /**
     * tvReminderFri to tvReminderWed form a second weekday set beside tvFri to tvWed; each set has
     * one TextView per day.
     */
    public final TextView tvReminderFri;

    public final TextView tvReminderMon;

    public final TextView tvReminderSat;

    public final TextView tvReminderSun;

    public final TextView tvReminderThu;

    public final TextView tvReminderTue;

    public final TextView tvReminderWed;

    public final TextView tvRepeatTitle;

    public final TextView tvSat;

    public final TextView tvSun;

    public final TextView tvThu;

    public final TextView tvTue;

    public final TextView tvWed;


    /**
     * A local field count of 0 tells ViewDataBinding there is nothing to observe. The 25 arguments
     * after root arrive in the same alphabetical order as the fields. Many share the type
     * TextView, so two swapped arguments here or in the subclass would still compile and bind each
     * field to the wrong view.
     */
    public ActivityAddRemindBinding(DataBindingComponent component, View root, ToolbarCommonBinding includeToolbar, ImageView ivTypeEat, ImageView ivTypeMedicine, ImageView ivTypeMeeting, ImageView ivTypeSleep, ImageView ivTypeSport, ImageView ivTypeWakeup, View rela1, TextView tvCycle, TextView tvFri, TextView tvLocation, TextView tvMon, TextView tvReminderFri, TextView tvReminderMon, TextView tvReminderSat, TextView tvReminderSun, TextView tvReminderThu, TextView tvReminderTue, TextView tvReminderWed, TextView tvRepeatTitle, TextView tvSat, TextView tvSun, TextView tvThu, TextView tvTue, TextView tvWed) {
        super((Object) component, root, 0);
        this.includeToolbar = includeToolbar;
        this.ivTypeEat = ivTypeEat;
        this.ivTypeMedicine = ivTypeMedicine;
        this.ivTypeMeeting = ivTypeMeeting;
        this.ivTypeSleep = ivTypeSleep;
        this.ivTypeSport = ivTypeSport;
        this.ivTypeWakeup = ivTypeWakeup;
        this.rela1 = rela1;
        this.tvCycle = tvCycle;
        this.tvFri = tvFri;
        this.tvLocation = tvLocation;
        this.tvMon = tvMon;
        this.tvReminderFri = tvReminderFri;
        this.tvReminderMon = tvReminderMon;
        this.tvReminderSat = tvReminderSat;
        this.tvReminderSun = tvReminderSun;
        this.tvReminderThu = tvReminderThu;
        this.tvReminderTue = tvReminderTue;
        this.tvReminderWed = tvReminderWed;
        this.tvRepeatTitle = tvRepeatTitle;
        this.tvSat = tvSat;
        this.tvSun = tvSun;
        this.tvThu = tvThu;
        this.tvTue = tvTue;
        this.tvWed = tvWed;
    }

}
