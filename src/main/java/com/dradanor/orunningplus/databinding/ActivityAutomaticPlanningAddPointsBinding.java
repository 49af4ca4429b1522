/*
 * Holds direct references to the views of one screen layout, so callers reach them as typed fields
 * instead of by lookup. The subclass passes every view to the constructor in declaration order.
 * The constructor stores each view in a final field and hands the component and root to
 * ViewDataBinding. After that the references never change, and this class holds no variables or
 * observed state of its own.
 */
package com.dradanor.orunningplus.databinding;

import com.suke.widget.SwitchButton;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

/**
 * Binding of layout activity_automatic_planning_add_points: one final field per view its users touch.
 */
public abstract class ActivityAutomaticPlanningAddPointsBinding extends ViewDataBinding {

    /**
     * One of only two EditText fields. Every other text view is held as a TextView, so only these
     * two give EditText methods without a cast.
     */
    public final EditText etEndAddress;

    public final EditText etPointName;

    public final ImageView ivBack;

    public final ImageView ivPointImage;

    /**
     * Held as a plain View, like layoutLocation, layoutReminder, photoView, placeholderView,
     * toolbar and viewBackground. A caller that needs a subclass method must cast, and this
     * declared type does not follow a change of class in the layout.
     */
    public final View layoutDistance;

    public final ImageView layoutImage;

    public final View layoutLocation;

    public final TextView layoutName;

    public final View layoutReminder;

    public final TextView layoutReminderTime;

    public final View photoView;

    public final View placeholderView;

    public final LinearLayout reminderLayout;

    /**
     * Typed as SwitchButton, so toggle and listener calls on this field use that widget's own API.
     */
    public final SwitchButton sbPlanningAddPoints;

    public final View toolbar;

    public final TextView tvAddImageHint;

    public final TextView tvConfirm;

    public final TextView tvDistance;

    public final TextView tvDistanceLabel;

    public final TextView tvImageHint;

    public final TextView tvLatitude;

    public final TextView tvLocationLabel;

    public final TextView tvLongitude;

    public final TextView tvNameCount;

    public final TextView tvNameLabel;

    public final TextView tvReminderLabel;

    public final TextView tvReminderTime;

    public final TextView tvTitle;

    public final View viewBackground;


    /**
     * After root, the arguments come in the same order as the field declarations. Many parameters
     * share View or TextView, so swapping two of them still compiles but binds the wrong view. The
     * cast to Object selects the ViewDataBinding constructor overload that takes an Object
     * component. The trailing 0 reserves no observable field slots.
     */
    public ActivityAutomaticPlanningAddPointsBinding(DataBindingComponent component, View root, EditText etEndAddress, EditText etPointName, ImageView ivBack, ImageView ivPointImage, View layoutDistance, ImageView layoutImage, View layoutLocation, TextView layoutName, View layoutReminder, TextView layoutReminderTime, View photoView, View placeholderView, LinearLayout reminderLayout, SwitchButton sbPlanningAddPoints, View toolbar, TextView tvAddImageHint, TextView tvConfirm, TextView tvDistance, TextView tvDistanceLabel, TextView tvImageHint, TextView tvLatitude, TextView tvLocationLabel, TextView tvLongitude, TextView tvNameCount, TextView tvNameLabel, TextView tvReminderLabel, TextView tvReminderTime, TextView tvTitle, View viewBackground) {
        super((Object) component, root, 0);
        this.etEndAddress = etEndAddress;
        this.etPointName = etPointName;
        this.ivBack = ivBack;
        this.ivPointImage = ivPointImage;
        this.layoutDistance = layoutDistance;
        this.layoutImage = layoutImage;
        this.layoutLocation = layoutLocation;
        this.layoutName = layoutName;
        this.layoutReminder = layoutReminder;
        this.layoutReminderTime = layoutReminderTime;
        this.photoView = photoView;
        this.placeholderView = placeholderView;
        this.reminderLayout = reminderLayout;
        this.sbPlanningAddPoints = sbPlanningAddPoints;
        this.toolbar = toolbar;
        this.tvAddImageHint = tvAddImageHint;
        this.tvConfirm = tvConfirm;
        this.tvDistance = tvDistance;
        this.tvDistanceLabel = tvDistanceLabel;
        this.tvImageHint = tvImageHint;
        this.tvLatitude = tvLatitude;
        this.tvLocationLabel = tvLocationLabel;
        this.tvLongitude = tvLongitude;
        this.tvNameCount = tvNameCount;
        this.tvNameLabel = tvNameLabel;
        this.tvReminderLabel = tvReminderLabel;
        this.tvReminderTime = tvReminderTime;
        this.tvTitle = tvTitle;
        this.viewBackground = viewBackground;
    }

}
