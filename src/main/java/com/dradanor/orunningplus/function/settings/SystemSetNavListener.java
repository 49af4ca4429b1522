/*
 * Turns a click on a settings row into the next screen, chosen by the row index fixed at
 * construction. Most rows start a screen through SystemSetActivity.startTo, or a reminder screen
 * through startReminderSet with a fixed type code. Rows 7, 8, 10 and 11 first ask ManagerHolder's
 * user manager for isConnected2 and otherwise only show the device_state_not_conn toast. Each case
 * returns, so one click starts at most one screen.
 */
package com.dradanor.orunningplus.function.settings;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.function.about.AboutActivity;
import com.dradanor.orunningplus.function.advanced.GestureActivity;
import com.dradanor.orunningplus.function.advanced.ReminderSetActivity;
import com.dradanor.orunningplus.function.agps.AGPSActivity;
import com.dradanor.orunningplus.function.contact.ContactActivity;
import com.dradanor.orunningplus.function.display.DisplaySetActivity;
import com.dradanor.orunningplus.function.language.LanguageSetActivity;
import com.dradanor.orunningplus.function.unit.UnitSetActivity;
import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingActivity;
import com.dradanor.orunningplus.function.zennoVia.firstEntry.InitUserZennoViaActivity;
import com.dradanor.orunningplus.function.worldClock.WorldClockActivity;
import com.dradanor.orunningplus.manager.ManagerHolder;
import com.dradanor.orunningplus.utils.SharedPrefsUtils;

import app.reminder.ViewHelper;

import res.StringRes;

public final class SystemSetNavListener implements View.OnClickListener {
    // Which settings row this listener belongs to
    public final int type;
    /**
     * The screen that each click acts on; every navigation and toast goes through it.
     */
    public final SystemSetActivity activity;

    public SystemSetNavListener(SystemSetActivity systemSetActivity, int type) {
        this.type = type;
        this.activity = systemSetActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        SystemSetActivity activity = this.activity;
        // Indices 0 to 13 have their own cases, and any other value, negative ones included, falls
        // to the default and opens DisplaySetActivity.
        switch (this.type) {
            case 0:
                activity.startTo(LanguageSetActivity.class);
                return;
            case 1:
                activity.startTo(UnitSetActivity.class);
                return;
            case 2:
                // The stored "first_womens_health" flag, read with false as its default, picks the
                // screen: true opens PhysiologyGoalsSettingActivity, while false or a missing key
                // opens InitUserZennoViaActivity.
                if (SharedPrefsUtils.getBoolean("first_womens_health", false)) {
                    activity.startTo(PhysiologyGoalsSettingActivity.class);
                    return;
                }
                activity.startTo(InitUserZennoViaActivity.class);
                return;
            case 3:
                activity.startTo(WorldClockActivity.class);
                return;
            case 4:
                // Rows 4, 5, 6 and 9 pass the reminder type codes 8, 1, 6 and 3 to
                // startReminderSet and need no connection check.
                activity.startReminderSet(8);
                return;
            case 5:
                activity.startReminderSet(1);
                return;
            case 6:
                activity.startReminderSet(6);
                return;
            case 7:
                if (ManagerHolder.getUserManager().isConnected2()) {
                    // CRP devices open the reminder screen with type 16 instead of the gesture screen
                    if (ViewHelper.isCurrentUserId("DEVICE_CRP")) {
                        // Starts ReminderSetActivity with an explicit Intent that carries 16 under
                        // the "RemindType" extra, instead of going through startReminderSet.
                        Intent intent = new Intent(activity, ReminderSetActivity.class);
                        intent.putExtra("RemindType", 16);
                        activity.startActivity(intent);
                        return;
                    }
                    activity.startTo(GestureActivity.class);
                    return;
                }
                // Reached only when isConnected2 is false, and no screen is started.
                activity.showToast(StringRes.device_state_not_conn);
                return;
            case 8:
                // The same connection guard as row 7 with the test inverted: a disconnected device
                // gets the toast and a connected one opens TimeFormatActivity.
                if (!ManagerHolder.getUserManager().isConnected2()) {
                    activity.showToast(StringRes.device_state_not_conn);
                    return;
                } else {
                    activity.startTo(TimeFormatActivity.class);
                    return;
                }
            case 9:
                activity.startReminderSet(3);
                return;
            case 10:
                // Rows 10 and 11 share this guard, so ContactActivity and HealthActivity open only
                // while isConnected2 is true.
                if (ManagerHolder.getUserManager().isConnected2()) {
                    activity.startTo(ContactActivity.class);
                    return;
                }
                activity.showToast(StringRes.device_state_not_conn);
                return;
            case 11:
                if (ManagerHolder.getUserManager().isConnected2()) {
                    activity.startTo(HealthActivity.class);
                    return;
                }
                activity.showToast(StringRes.device_state_not_conn);
                return;
            case 12:
                activity.startTo(AGPSActivity.class);
                return;
            case 13:
                activity.startTo(AboutActivity.class);
                return;
            // This also catches any index added to the row list without its own case.
            default:
                activity.startTo(DisplaySetActivity.class);
                return;
        }
    }
}
