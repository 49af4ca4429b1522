/*
 * Concrete binding for the limit-settings layout: it forwards the forty-six resolved views to
 * FragmentLimitSettingsBinding and implements the ViewDataBinding hooks around one long flag.
 * invalidateAll marks the binding dirty and asks for a rebind, and hasPendingBindings reports the
 * mark. executeBindings clears it without writing to any view, because the layout has no
 * expressions. Setting variables and field-change callbacks are accepted but change nothing.
 */
package com.dradanor.orunningplus.databinding;

import android.widget.TextClock;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentLimitSettingsBindingImpl extends FragmentLimitSettingsBinding {

    /**
     * Either 0, meaning nothing is pending, or 1, meaning invalidateAll has run since the last
     * executeBindings. It is read and written only inside synchronized blocks on this instance.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Each key is a view's resource id and each value its slot, from R.id.about_item at 1 to
        // R.id.watch_face_item at 46. Slot n is the nth view parameter after root in the
        // constructor.
        viewIds.put(com.dradanor.orunningplus.R.id.about_item, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.add_device_card, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.alarm_item, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.brand_item, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.delayed_task_view, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.device_background, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.device_card, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.device_status_layout, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.extra_feature_item, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.feedback_item, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.find_device_item, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.google_fit_item, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.header_background, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.header_layout, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.health_connect_item, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.help_item, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_device, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_permission_warning, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.language_item, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.notification_item, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.privacy_policy_item, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.row_group, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.tc_time_zone, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.title_bar, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_about_title, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_alarm_title, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_battery, 27);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_brand_title, 28);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_device_name, 29);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_extra_feature_title, 30);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_feedback_title, 31);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_find_device_title, 32);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_help_title, 33);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_language_title, 34);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_last_synced, 35);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_notification_title, 36);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_privacy_policy_title, 37);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_title, 38);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_unit_title, 39);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_user_manual_title, 40);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_version_title, 41);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_watch_face_title, 42);
        viewIds.put(com.dradanor.orunningplus.R.id.unit_item, 43);
        viewIds.put(com.dradanor.orunningplus.R.id.user_manual_item, 44);
        viewIds.put(com.dradanor.orunningplus.R.id.version_item, 45);
        viewIds.put(com.dradanor.orunningplus.R.id.watch_face_item, 46);
    }

    public FragmentLimitSettingsBindingImpl(DataBindingComponent component, View root, View aboutItem, CardView addDeviceCard, View alarmItem, View brandItem, com.dradanor.orunningplus.view.superbanner.SuperBanner delayedTaskView, View deviceBackground, CardView deviceCard, LinearLayout deviceStatusLayout, View extraFeatureItem, View feedbackItem, View findDeviceItem, View googleFitItem, View headerBackground, LinearLayout headerLayout, View healthConnectItem, View helpItem, ImageView ivDevice, ImageView ivPermissionWarning, View languageItem, View notificationItem, View privacyPolicyItem, View rowGroup, TextClock tcTimeZone, TextView titleBar, TextView tvAboutTitle, TextView tvAlarmTitle, TextView tvBattery, TextView tvBrandTitle, TextView tvDeviceName, TextView tvExtraFeatureTitle, TextView tvFeedbackTitle, TextView tvFindDeviceTitle, TextView tvHelpTitle, TextView tvLanguageTitle, TextView tvLastSynced, TextView tvNotificationTitle, TextView tvPrivacyPolicyTitle, TextView tvTitle, TextView tvUnitTitle, TextView tvUserManualTitle, TextView tvVersionTitle, TextView tvWatchFaceTitle, View unitItem, View userManualItem, View versionItem, View watchFaceItem) {
        // Passes every view up unchanged and in the same order. Reordering here would store views
        // in the wrong fields even though the types would still line up for many of them.
        super(component, root, aboutItem, addDeviceCard, alarmItem, brandItem, delayedTaskView, deviceBackground, deviceCard, deviceStatusLayout, extraFeatureItem, feedbackItem, findDeviceItem, googleFitItem, headerBackground, headerLayout, healthConnectItem, helpItem, ivDevice, ivPermissionWarning, languageItem, notificationItem, privacyPolicyItem, rowGroup, tcTimeZone, titleBar, tvAboutTitle, tvAlarmTitle, tvBattery, tvBrandTitle, tvDeviceName, tvExtraFeatureTitle, tvFeedbackTitle, tvFindDeviceTitle, tvHelpTitle, tvLanguageTitle, tvLastSynced, tvNotificationTitle, tvPrivacyPolicyTitle, tvTitle, tvUnitTitle, tvUserManualTitle, tvVersionTitle, tvWatchFaceTitle, unitItem, userManualItem, versionItem, watchFaceItem);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, clearing the flag is the whole effect, so
            // afterwards hasPendingBindings returns false until the next invalidateAll.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reading under the lock makes a flag written by invalidateAll on another thread
            // visible here. The early return happens inside the block, and the false result
            // follows once the lock is released.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting the flag before requestRebind matters because the pending-binding run skips
            // executeBindings when hasPendingBindings is false.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted even though no value is stored, so a caller
        // checking the result cannot tell that nothing was bound.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Adds nothing to ViewDataBinding's behaviour. Being final, it stops subclasses from
        // changing how the lifecycle owner is set.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever marks the binding dirty. With zero observed
        // local fields declared in the constructor, no such change is registered in the first
        // place.
        return false;
    }

}
