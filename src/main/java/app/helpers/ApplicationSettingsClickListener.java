/*
 * Routes taps on the application settings screen to the matching settings page. Each listener is
 * created with a fixed row index and the hosting ApplicationSettingsActivity. onClick switches on
 * that index: most rows open a page through the activity's startTo or launchActivity helpers, and
 * two rows check a condition first. Any index outside 0 to 10 builds a WebViewActivity intent by
 * hand. The listener keeps no state beyond its two final fields, so one instance can serve
 * repeated taps.
 */
package app.helpers;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.OSportApplication;
import com.dradanor.orunningplus.function.about.AboutActivity;
import com.dradanor.orunningplus.function.agps.AGPSActivity;
import com.dradanor.orunningplus.function.appNotification.AppNotificationActivity;
import com.dradanor.orunningplus.function.battery.BatteryOptimizationActivity;
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils;
import com.dradanor.orunningplus.function.contact.ContactActivity;
import com.dradanor.orunningplus.function.display.DisplaySetActivity;
import com.dradanor.orunningplus.function.googleDrive.GoogleDirveActivity;
import com.dradanor.orunningplus.function.language.LanguageSetActivity;
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.ApplicationSettingsActivity;
import com.dradanor.orunningplus.function.settings.TimeFormatActivity;
import com.dradanor.orunningplus.function.unit.UnitSetActivity;
import com.dradanor.orunningplus.function.web.WebViewActivity;
import com.dradanor.orunningplus.function.worldClock.WorldClockActivity;
import com.dradanor.orunningplus.manager.ManagerHolder;
import com.dradanor.orunningplus.manager.BleDeviceManager;
import com.dradanor.orunningplus.utils.DateUtils;

import kotlin.Unit;

import app.device.TelephonyUtils;
import res.StringRes;
import constants.IntentKeys;

public final class ApplicationSettingsClickListener implements View.OnClickListener {
    /**
     * Row position chosen at construction; it alone decides which branch onClick takes.
     */
    public final int index;
    public final ApplicationSettingsActivity activity;

    public ApplicationSettingsClickListener(ApplicationSettingsActivity activity, int i) {
        index = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Indices 0 to 10 each map to one page; any other value, for example 11 or -1, falls
        // through to the default web page branch.
        switch (this.index) {
            case 0:
                int defaultCode = ApplicationSettingsActivity.DEFAULT_CODE;
                activity.startTo(DisplaySetActivity.class);
                break;
            case 1:
                defaultCode = ApplicationSettingsActivity.DEFAULT_CODE;
                activity.startTo(AboutActivity.class);
                break;
            case 2:
                defaultCode = ApplicationSettingsActivity.DEFAULT_CODE;
                Object appSettings = TelephonyUtils.Companion;
                // The Google Drive page opens only when the shared TelephonyUtils instance reports
                // that it is not restricted; otherwise the tap does nothing and no message is
                // shown.
                if (!TelephonyUtils.getSharedInstance().getRestricted())
                    activity.launchActivity(activity, GoogleDirveActivity.class, false);
                break;
            case 3:
                defaultCode = ApplicationSettingsActivity.DEFAULT_CODE;
                activity.startTo(AGPSActivity.class);
                break;
            case 4:
                defaultCode = ApplicationSettingsActivity.DEFAULT_CODE;
                activity.launchActivity(activity, AppNotificationActivity.class, false);
                break;
            case 5:
                defaultCode = ApplicationSettingsActivity.DEFAULT_CODE;
                activity.startTo(BatteryOptimizationActivity.class);
                break;
            case 6:
                defaultCode = ApplicationSettingsActivity.DEFAULT_CODE;
                activity.startTo(LanguageSetActivity.class);
                break;
            case 7:
                defaultCode = ApplicationSettingsActivity.DEFAULT_CODE;
                activity.startTo(UnitSetActivity.class);
                break;
            case 8:
                defaultCode = ApplicationSettingsActivity.DEFAULT_CODE;
                Object lock = BleDeviceManager.Companion.getLock();
                // Contacts need a connected device. When the user manager reports no connection,
                // the page is not opened and a not-connected toast appears instead.
                if (ManagerHolder.getUserManager().isConnected())
                    activity.startTo(ContactActivity.class);
                else
                    activity.showToast(StringRes.device_state_not_conn);
                break;
            case 9:
                defaultCode = ApplicationSettingsActivity.DEFAULT_CODE;
                activity.startTo(TimeFormatActivity.class);
                break;
            case 10:
                defaultCode = ApplicationSettingsActivity.DEFAULT_CODE;
                activity.startTo(WorldClockActivity.class);
                break;
            default:
                defaultCode = ApplicationSettingsActivity.DEFAULT_CODE;
                // The default branch opens a WebViewActivity on the URL from
                // DateUtils.getStabilityUrl, stored under IntentKeys.EXTRA_URL.
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra(IntentKeys.EXTRA_URL, DateUtils.getStabilityUrl());
                int settingsStability = StringRes.settings_stability;
                // ChildTaskUtils receives the settings_stability string resource, the intent and
                // the extra key activity_action_title before the intent is started.
                ChildTaskUtils.putStringExtra(OSportApplication.contextHolder, settingsStability, "getString(...)", intent, "activity_action_title");
                Unit unit = Unit.INSTANCE;
                activity.getClass();
                // Started with the platform startActivity because the intent and its extras are
                // built here rather than passed as a bare class.
                activity.startActivity(intent);
                break;
        }
    }
}
