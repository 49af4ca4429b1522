/*
 * Holds typed references to the forty-six views of the limit-settings layout, so callers use
 * fields instead of lookups by id. The constructor takes every view already resolved, stores each
 * in a final field and passes the root to ViewDataBinding. The fields mix plain View rows,
 * CardView and LinearLayout containers, a TextClock, a SuperBanner and many TextViews. Because
 * many constructor parameters share the type View or TextView, the call site must keep the exact
 * parameter order, since a swapped pair still compiles.
 */
package com.dradanor.orunningplus.databinding;

import android.widget.TextClock;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

/**
 * Binding of layout fragment_limit_settings: one final field per view its users touch.
 */
public abstract class FragmentLimitSettingsBinding extends ViewDataBinding {

    /**
     * Typed as plain View, like every *Item field and rowGroup, so code needing a narrower widget
     * API must cast.
     */
    public final View aboutItem;

    public final CardView addDeviceCard;

    public final View alarmItem;

    public final View brandItem;

    /**
     * Written with its fully qualified name because this file does not import SuperBanner.
     */
    public final com.dradanor.orunningplus.view.superbanner.SuperBanner delayedTaskView;

    public final View deviceBackground;

    public final CardView deviceCard;

    public final LinearLayout deviceStatusLayout;

    public final View extraFeatureItem;

    public final View feedbackItem;

    public final View findDeviceItem;

    public final View googleFitItem;

    public final View headerBackground;

    public final LinearLayout headerLayout;

    public final View healthConnectItem;

    public final View helpItem;

    public final ImageView ivDevice;

    public final ImageView ivPermissionWarning;

    public final View languageItem;

    public final View notificationItem;

    public final View privacyPolicyItem;

    public final View rowGroup;

    /**
     * TextClock formats and refreshes the current time by itself, so callers need not push time
     * values into it, only change its format or time zone.
     */
    public final TextClock tcTimeZone;

    public final TextView titleBar;

    public final TextView tvAboutTitle;

    public final TextView tvAlarmTitle;

    public final TextView tvBattery;

    public final TextView tvBrandTitle;

    public final TextView tvDeviceName;

    public final TextView tvExtraFeatureTitle;

    public final TextView tvFeedbackTitle;

    public final TextView tvFindDeviceTitle;

    public final TextView tvHelpTitle;

    public final TextView tvLanguageTitle;

    public final TextView tvLastSynced;

    public final TextView tvNotificationTitle;

    public final TextView tvPrivacyPolicyTitle;

    public final TextView tvTitle;

    public final TextView tvUnitTitle;

    public final TextView tvUserManualTitle;

    public final TextView tvVersionTitle;

    public final TextView tvWatchFaceTitle;

    public final View unitItem;

    public final View userManualItem;

    public final View versionItem;

    public final View watchFaceItem;


    /**
     * The parameters after root are in the same order as the assignments below. A long run of
     * TextView parameters, tvAboutTitle through tvWatchFaceTitle, means two swapped arguments
     * compile and silently wire the wrong view.
     */
    public FragmentLimitSettingsBinding(DataBindingComponent component, View root, View aboutItem, CardView addDeviceCard, View alarmItem, View brandItem, com.dradanor.orunningplus.view.superbanner.SuperBanner delayedTaskView, View deviceBackground, CardView deviceCard, LinearLayout deviceStatusLayout, View extraFeatureItem, View feedbackItem, View findDeviceItem, View googleFitItem, View headerBackground, LinearLayout headerLayout, View healthConnectItem, View helpItem, ImageView ivDevice, ImageView ivPermissionWarning, View languageItem, View notificationItem, View privacyPolicyItem, View rowGroup, TextClock tcTimeZone, TextView titleBar, TextView tvAboutTitle, TextView tvAlarmTitle, TextView tvBattery, TextView tvBrandTitle, TextView tvDeviceName, TextView tvExtraFeatureTitle, TextView tvFeedbackTitle, TextView tvFindDeviceTitle, TextView tvHelpTitle, TextView tvLanguageTitle, TextView tvLastSynced, TextView tvNotificationTitle, TextView tvPrivacyPolicyTitle, TextView tvTitle, TextView tvUnitTitle, TextView tvUserManualTitle, TextView tvVersionTitle, TextView tvWatchFaceTitle, View unitItem, View userManualItem, View versionItem, View watchFaceItem) {
        // The zero declares no observable local fields, so ViewDataBinding tracks nothing for this
        // binding. The cast to Object matches that constructor's parameter type.
        super((Object) component, root, 0);
        this.aboutItem = aboutItem;
        this.addDeviceCard = addDeviceCard;
        this.alarmItem = alarmItem;
        this.brandItem = brandItem;
        this.delayedTaskView = delayedTaskView;
        this.deviceBackground = deviceBackground;
        this.deviceCard = deviceCard;
        this.deviceStatusLayout = deviceStatusLayout;
        this.extraFeatureItem = extraFeatureItem;
        this.feedbackItem = feedbackItem;
        this.findDeviceItem = findDeviceItem;
        this.googleFitItem = googleFitItem;
        this.headerBackground = headerBackground;
        this.headerLayout = headerLayout;
        this.healthConnectItem = healthConnectItem;
        this.helpItem = helpItem;
        this.ivDevice = ivDevice;
        this.ivPermissionWarning = ivPermissionWarning;
        this.languageItem = languageItem;
        this.notificationItem = notificationItem;
        this.privacyPolicyItem = privacyPolicyItem;
        this.rowGroup = rowGroup;
        this.tcTimeZone = tcTimeZone;
        this.titleBar = titleBar;
        this.tvAboutTitle = tvAboutTitle;
        this.tvAlarmTitle = tvAlarmTitle;
        this.tvBattery = tvBattery;
        this.tvBrandTitle = tvBrandTitle;
        this.tvDeviceName = tvDeviceName;
        this.tvExtraFeatureTitle = tvExtraFeatureTitle;
        this.tvFeedbackTitle = tvFeedbackTitle;
        this.tvFindDeviceTitle = tvFindDeviceTitle;
        this.tvHelpTitle = tvHelpTitle;
        this.tvLanguageTitle = tvLanguageTitle;
        this.tvLastSynced = tvLastSynced;
        this.tvNotificationTitle = tvNotificationTitle;
        this.tvPrivacyPolicyTitle = tvPrivacyPolicyTitle;
        this.tvTitle = tvTitle;
        this.tvUnitTitle = tvUnitTitle;
        this.tvUserManualTitle = tvUserManualTitle;
        this.tvVersionTitle = tvVersionTitle;
        this.tvWatchFaceTitle = tvWatchFaceTitle;
        this.unitItem = unitItem;
        this.userManualItem = userManualItem;
        this.versionItem = versionItem;
        // After this assignment every field is set. All are final, so none can point at a
        // different view later, and a freshly inflated layout needs a new binding object.
        this.watchFaceItem = watchFaceItem;
    }

}
