/*
 * Concrete binding for the add-points layout: it passes the views straight to the base constructor
 * and implements the ViewDataBinding hooks around one long flag. invalidateAll sets the flag and
 * asks for a rebind, hasPendingBindings reports it, and executeBindings clears it. No expressions
 * are bound, so a rebind only resets the flag. Each method here touches the flag only while
 * holding this binding's monitor.
 */
package com.dradanor.orunningplus.databinding;

import com.suke.widget.SwitchButton;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class ActivityAutomaticPlanningAddPointsBindingImpl extends ActivityAutomaticPlanningAddPointsBinding {

    /**
     * Zero means nothing is pending, and invalidateAll sets it to 1. It is public and not
     * volatile, so another thread sees a consistent value only when it also synchronizes on this
     * binding, as the methods here do.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Keys are layout view ids and values are slots 1 to 29, one for each view parameter in
        // constructor order. For example, tv_confirm maps to 17, the seventeenth view after root.
        viewIds.put(com.dradanor.orunningplus.R.id.et_end_address, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.et_point_name, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_back, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_point_image, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_distance, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_image, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_location, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_name, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_reminder, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_reminder_time, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.photo_view, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.placeholder_view, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.reminder_layout, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.sb_planning_add_points, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.toolbar, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_add_image_hint, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_confirm, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_distance, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_distance_label, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_image_hint, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_latitude, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_location_label, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_longitude, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_name_count, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_name_label, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_reminder_label, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_reminder_time, 27);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_title, 28);
        viewIds.put(com.dradanor.orunningplus.R.id.view_background, 29);
    }

    public ActivityAutomaticPlanningAddPointsBindingImpl(DataBindingComponent component, View root, EditText etEndAddress, EditText etPointName, ImageView ivBack, ImageView ivPointImage, View layoutDistance, ImageView layoutImage, View layoutLocation, TextView layoutName, View layoutReminder, TextView layoutReminderTime, View photoView, View placeholderView, LinearLayout reminderLayout, SwitchButton sbPlanningAddPoints, View toolbar, TextView tvAddImageHint, TextView tvConfirm, TextView tvDistance, TextView tvDistanceLabel, TextView tvImageHint, TextView tvLatitude, TextView tvLocationLabel, TextView tvLongitude, TextView tvNameCount, TextView tvNameLabel, TextView tvReminderLabel, TextView tvReminderTime, TextView tvTitle, View viewBackground) {
        super(component, root, etEndAddress, etPointName, ivBack, ivPointImage, layoutDistance, layoutImage, layoutLocation, layoutName, layoutReminder, layoutReminderTime, photoView, placeholderView, reminderLayout, sbPlanningAddPoints, toolbar, tvAddImageHint, tvConfirm, tvDistance, tvDistanceLabel, tvImageHint, tvLatitude, tvLocationLabel, tvLongitude, tvNameCount, tvNameLabel, tvReminderLabel, tvReminderTime, tvTitle, viewBackground);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The rebind is requested after the synchronized block ends, so the flag already reads 1
        // when ViewDataBinding schedules the pass that will call executeBindings and clear it.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The value is not stored, and true comes back for every variableId.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only forwards to ViewDataBinding, which keeps the owner. There is no included binding
        // here to pass it on to.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was given zero local field slots, so nothing is observed. This
        // returns false, and no field change ever marks the binding dirty.
        return false;
    }

}
