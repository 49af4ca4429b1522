/*
 * Receives the result of a camera permission request for CustomClockFaceActivity. It logs the
 * allGranted flag and stores it in the shared DateUtils.cameraGranted field. Only when allGranted
 * is true does it launch the activity's imagePickerLauncher with an image-only visual media
 * request. The grantedList and deniedList arguments are not read.
 */
package com.dradanor.orunningplus.function.main.clockface;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.activity.result.contract.ActivityResultContracts;

import com.dradanor.orunningplus.utils.DateUtils;
import app.debug.BleLogHelper;
import io.PermissionResultCallback;

import java.util.ArrayList;

public final class ClockFacePermissionCallback implements PermissionResultCallback {
    private final CustomClockFaceActivity activity;
    @Override
    public final void onPermissionsResult(ArrayList grantedList, ArrayList deniedList, boolean allGranted) {
        CustomClockFaceActivity clockFaceActivity = this.activity;
        BleLogHelper.logBoolean("allGrantedCAMERA:", allGranted);
        // Written on every result, so a denial resets the shared flag to false even if an earlier
        // request granted it.
        DateUtils.cameraGranted = allGranted;
        if (allGranted) {
            ActivityResultLauncher launcher = clockFaceActivity.imagePickerLauncher;
            // ImageOnly limits the system picker to images, so videos cannot be chosen.
            ActivityResultContracts.PickVisualMedia.ImageOnly input = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
            PickVisualMediaRequest request = PickVisualMediaRequestKt.PickVisualMediaRequest(input);
            launcher.launch(request);

        }

    }

    public ClockFacePermissionCallback(CustomClockFaceActivity activity) {
        this.activity = activity;
    }
}
