/*
 * Handles the outcome of a permission request on the add-point screen. It logs the overall result,
 * records it in the static DateUtils.cameraGranted flag and, when every permission was granted,
 * launches the activity's picker restricted to images.
 */
package com.dradanor.orunningplus.function.trajectory;

import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.activity.result.contract.ActivityResultContracts;

import com.dradanor.orunningplus.utils.DateUtils;
import com.dradanor.orunningplus.utils.LogTags;

import app.debug.BleLogHelper;

import java.util.ArrayList;

public final class PhotoPermissionCallback implements io.PermissionResultCallback {
    public final AutomaticPlanningAddPointActivity activity;

    public PhotoPermissionCallback(AutomaticPlanningAddPointActivity automaticPlanningAddPointActivity) {
        this.activity = automaticPlanningAddPointActivity;
    }

    // Permission result: opens the image picker once everything is granted
    @Override // io.PermissionResultCallback
    public final void onPermissionsResult(ArrayList grantedList, ArrayList deniedList, boolean allGranted) {
        AutomaticPlanningAddPointActivity activity = this.activity;
        String tag = LogTags.TAG;
        BleLogHelper.logBoolean("allGrantedCAMERA:", allGranted);
        // Written on both outcomes, so a later denial clears a grant recorded earlier.
        DateUtils.cameraGranted = allGranted;
        if (allGranted) {
            // Only allGranted is checked; the granted and denied lists are not read.
            activity.getPickImageLauncher().launch(PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE));
        }
    }
}
