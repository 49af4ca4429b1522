/*
 * Handles the result of a permission request on the wallpaper fragment. It logs whether every
 * permission was granted and copies that flag into the shared DateUtils.cameraGranted field. Only
 * when all were granted does it ask the fragment's pick-media launcher to open the system picker
 * limited to images.
 */
package com.dradanor.orunningplus.function.dialNewDesign;

import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.activity.result.contract.ActivityResultContracts;

import com.dradanor.orunningplus.utils.AppConstants;
import com.dradanor.orunningplus.utils.DateUtils;

import app.debug.BleLogHelper;

import io.PermissionResultCallback;

import java.util.ArrayList;

public final class WallpaperImagePermissionCallback implements PermissionResultCallback {
    public final WallpaperFragment fragment;

    public WallpaperImagePermissionCallback(WallpaperFragment wallpaperFragment) {
        this.fragment = wallpaperFragment;
    }

    @Override // io.PermissionResultCallback
    public final void onPermissionsResult(ArrayList grantedList, ArrayList deniedList, boolean allGranted) {
        String tag = AppConstants.TAG;
        BleLogHelper.logBoolean("allGrantedCAMERA:", allGranted);
        // Written on both outcomes, so a denial sets the shared flag back to false.
        DateUtils.cameraGranted = allGranted;
        if (allGranted) {
            this.fragment.getPickMediaLauncher().launch(PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE));
        }
    }
}
