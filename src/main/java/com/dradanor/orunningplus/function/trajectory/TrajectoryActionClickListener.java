/*
 * Click handler for the trajectory planning screen; the action number fixed at construction
 * chooses the behaviour. Action 0 closes the screen and 1 opens a FAQ page in WebViewActivity.
 * Actions 2 and 3 open manual planning or automatic planning search, and any other value opens the
 * planning details. Actions 2 and 3 need a connected device and choose the Hms or plain screen
 * from TelephonyUtils' useHms flag. Without fine location permission, the target class goes to
 * requestLocationPermission rather than startTo.
 */
package com.dradanor.orunningplus.function.trajectory;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.device.TelephonyUtils;
import com.dradanor.orunningplus.function.web.WebViewActivity;
import com.dradanor.orunningplus.manager.ManagerHolder;
import com.dradanor.orunningplus.utils.CommonUtils;

public final class TrajectoryActionClickListener implements View.OnClickListener {
    public final int action;
    public final TrajectoryPlanningActivity activity;

    public TrajectoryActionClickListener(TrajectoryPlanningActivity trajectoryPlanningActivity, int action) {
        this.action = action;
        this.activity = trajectoryPlanningActivity;
    }

    @Override
    public final void onClick(View view) {
        TrajectoryPlanningActivity trajectoryPlanningActivity = this.activity;
        int i = this.action;
        switch (i) {
            case 0:
                // finish closes the planning screen with no checks.
                trajectoryPlanningActivity.finish();
                return;
            case 1:
                Intent intent = new Intent(trajectoryPlanningActivity, WebViewActivity.class);
                String urlKey = constants.IntentKeys.URL;
                String configValue;
                // The FAQ URL comes from the config key rp_map_faq_url. It is read with
                // ComponentUtilsAliases.l when useHms is set and with ComponentUtilsAliases.k
                // otherwise.
                if (TelephonyUtils.getSharedInstance().useHms) {
                    Object hmsConfig = app.device.AccountManager.Companion;
                    configValue = com.jieli.component.utils.ComponentUtilsAliases.l("rp_map_faq_url", "getValueAsString(...)");
                } else {
                    Object remoteConfig = app.device.DialManager.Companion;
                    configValue = com.jieli.component.utils.ComponentUtilsAliases.k("rp_map_faq_url");
                }
                // An empty value or the value X becomes an empty string. A value accepted by
                // isTrustedHost is rebuilt by buildUrlWithParams with false and FALSE, and any
                // other value is passed on unchanged.
                if (configValue.length() <= 0 || configValue.equals("X")) {
                    configValue = "";
                } else if (CommonUtils.INSTANCE.isTrustedHost(configValue)) {
                    configValue = CommonUtils.INSTANCE.buildUrlWithParams(configValue, false, Boolean.FALSE);
                }
                intent.putExtra(urlKey, configValue);
                // The URL extra is always set, possibly to an empty string, before WebViewActivity
                // starts.
                trajectoryPlanningActivity.startActivity(intent);
                return;
            case 2:
                // Without fine location, the target screen
                // is reached through requestLocationPermission instead of being opened directly.
                if (ContextCompat.checkSelfPermission(trajectoryPlanningActivity, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_DENIED) {
                    // The connection check comes before the permission request, so a disconnected
                    // device gets the device_state_not_conn toast and no permission prompt.
                    if (!ManagerHolder.getUserManager().isConnected2()) {
                        trajectoryPlanningActivity.showToast(res.StringRes.device_state_not_conn);
                        return;
                    }
                    // Example: with permission denied, a connected device and useHms false,
                    // TrajectoryManualPlanningActivity is handed to requestLocationPermission.
                    if (!TelephonyUtils.getSharedInstance().useHms) {
                        trajectoryPlanningActivity.requestLocationPermission(TrajectoryManualPlanningActivity.class);
                        return;
                    } else {
                        trajectoryPlanningActivity.requestLocationPermission(TrajectoryManualPlanningActivityHms.class);
                        return;
                    }
                }
                // With permission granted, the same connection check still applies before startTo.
                if (!ManagerHolder.getUserManager().isConnected2()) {
                    trajectoryPlanningActivity.showToast(res.StringRes.device_state_not_conn);
                    return;
                }
                if (!TelephonyUtils.getSharedInstance().useHms) {
                    trajectoryPlanningActivity.startTo(TrajectoryManualPlanningActivity.class);
                    return;
                } else {
                    trajectoryPlanningActivity.startTo(TrajectoryManualPlanningActivityHms.class);
                    return;
                }
            case 3:
                // Same flow as action 2, with AutomaticPlanningSearchFirstActivity or its Hms
                // variant as the target.
                if (ContextCompat.checkSelfPermission(trajectoryPlanningActivity, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_DENIED) {
                    if (!ManagerHolder.getUserManager().isConnected2()) {
                        trajectoryPlanningActivity.showToast(res.StringRes.device_state_not_conn);
                        return;
                    }
                    if (!TelephonyUtils.getSharedInstance().useHms) {
                        trajectoryPlanningActivity.requestLocationPermission(AutomaticPlanningSearchFirstActivity.class);
                        return;
                    } else {
                        trajectoryPlanningActivity.requestLocationPermission(AutomaticPlanningSearchFirstActivityHms.class);
                        return;
                    }
                }
                if (!ManagerHolder.getUserManager().isConnected2()) {
                    trajectoryPlanningActivity.showToast(res.StringRes.device_state_not_conn);
                    return;
                }
                if (!TelephonyUtils.getSharedInstance().useHms) {
                    trajectoryPlanningActivity.startTo(AutomaticPlanningSearchFirstActivity.class);
                    return;
                } else {
                    trajectoryPlanningActivity.startTo(AutomaticPlanningSearchFirstActivityHms.class);
                    return;
                }
            default:
                // checkSelfPermission returns either granted or denied, so != DENIED means granted
                // and startTo opens the details directly, with no device connection check.
                if (ContextCompat.checkSelfPermission(trajectoryPlanningActivity, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_DENIED) {
                    trajectoryPlanningActivity.startTo(TrajectoryPlanningDetailsActivity.class);
                    return;
                } else {
                    trajectoryPlanningActivity.requestLocationPermission(TrajectoryPlanningDetailsActivity.class);
                    return;
                }
        }
    }
}
