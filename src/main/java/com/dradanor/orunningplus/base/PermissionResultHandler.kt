/*
 * Mirrors each permission result into the matching DateUtils flag. Every allowed permission sets
 * its flag true, and when not all were granted each denied one sets its flag false. Paired
 * permissions such as read and write storage share one flag, so a pair granted only in part ends
 * with the flag false. Granting phone state also starts the SMS and call listeners of BleService.
 * As an activity result callback, it only logs whether the user enabled Bluetooth.
 */
package com.dradanor.orunningplus.base

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import io.PermissionResultCallback

class PermissionResultHandler : PermissionResultCallback, ActivityResultCallback<ActivityResult> {

    override fun onPermissionsResult(
        allowedList: java.util.ArrayList<String>,
        deniedList: java.util.ArrayList<String>,
        isAllGranted: Boolean
    ) {
        // Permissions not listed here, and READ_SMS, leave every flag untouched.
        for (permission in allowedList) {
            when (permission) {
                "android.permission.READ_PHONE_STATE" -> {
                    GeoLogUtils.d("Permission", "READ_PHONE_STATE are granted")
                    DateUtils.hasPhoneStatePermission = true
                    try {
                        // Any exception from starting the listeners is printed and swallowed, and
                        // the flag set just above stays true.
                        com.dradanor.orunningplus.service.BleService.service.initSmsAndCallListeners()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION" -> {
                    DateUtils.hasLocationPermission = true
                    // Both fine and coarse location set the current flag and the flag recording
                    // that location was once granted; the denied branch below clears only the
                    // first.
                    DateUtils.hadLocationPermission = true
                }

                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"
                    -> DateUtils.hasStoragePermission = true

                "android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"
                    -> DateUtils.hasCalendarPermission = true

                "android.permission.READ_CALL_LOG"
                    -> DateUtils.hasCallLogPermission = true

                "android.permission.READ_SMS" -> {
                }

                "android.permission.RECEIVE_SMS"
                    -> DateUtils.hasReceiveSmsPermission = true

                "android.permission.SEND_SMS"
                    -> DateUtils.hasSendSmsPermission = true

                "android.permission.ANSWER_PHONE_CALLS"
                    -> DateUtils.hasAnswerCallsPermission = true

                "android.permission.BLUETOOTH_SCAN"
                    -> DateUtils.hasBluetoothScanPermission = true

                "android.permission.BLUETOOTH_CONNECT"
                    -> DateUtils.hasBluetoothConnectPermission = true

                "android.permission.READ_CONTACTS"
                    -> DateUtils.hasContactsPermission = true

                "android.permission.POST_NOTIFICATIONS"
                    -> DateUtils.hasNotificationPermission = true

                "android.permission.CAMERA"
                    -> DateUtils.hasCameraPermission = true
            }
        }

        // Denied flags are cleared only when not all were granted; with isAllGranted true the
        // denied list is not read.
        if (isAllGranted) {
            GeoLogUtils.d("Permission", "All permissions are granted")
        } else {
            GeoLogUtils.d("Permission", "These permissions are denieddeniedList: $deniedList")
            // Runs after the allowed loop, so for a shared flag a denied member overrides a
            // granted one; for example, READ_CALENDAR allowed and WRITE_CALENDAR denied leaves
            // hasCalendarPermission false.
            for (permission in deniedList) {
                when (permission) {
                    "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"
                        -> DateUtils.hasLocationPermission = false

                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"
                        -> DateUtils.hasStoragePermission = false

                    "android.permission.READ_PHONE_STATE"
                        -> DateUtils.hasPhoneStatePermission = false

                    "android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"
                        -> DateUtils.hasCalendarPermission = false

                    "android.permission.READ_CALL_LOG"
                        -> DateUtils.hasCallLogPermission = false

                    "android.permission.READ_SMS" -> {
                    }

                    "android.permission.RECEIVE_SMS"
                        -> DateUtils.hasReceiveSmsPermission = false

                    "android.permission.SEND_SMS"
                        -> DateUtils.hasSendSmsPermission = false

                    "android.permission.ANSWER_PHONE_CALLS"
                        -> DateUtils.hasAnswerCallsPermission = false

                    "android.permission.BLUETOOTH_SCAN"
                        -> DateUtils.hasBluetoothScanPermission = false

                    "android.permission.BLUETOOTH_CONNECT"
                        -> DateUtils.hasBluetoothConnectPermission = false

                    "android.permission.CAMERA"
                        -> DateUtils.hasCameraPermission = false

                    "android.permission.READ_CONTACTS"
                        -> DateUtils.hasContactsPermission = false

                    "android.permission.POST_NOTIFICATIONS"
                        -> DateUtils.hasNotificationPermission = false
                }
            }
        }
    }

    /**
     * Only logs the outcome; no flag changes whether the user enabled Bluetooth or not.
     */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            GeoLogUtils.d("Bluetooth enabled by user.")
        } else {
            GeoLogUtils.d("Bluetooth enabling denied by user.")
        }
    }
}
