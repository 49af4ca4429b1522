/*
 * Turns a permission result into an image pick. onResult copies the granted and denied lists into
 * ArrayLists and passes them on. onPermissionsResult records the all-granted flag in the shared
 * static DateUtils.cameraGranted field and, only when that flag is true, launches the activity's
 * image-only media picker.
 */
package com.dradanor.orunningplus.function.main.profile.activity;

import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.activity.result.contract.ActivityResultContracts;

import com.dradanor.orunningplus.utils.DateUtils;
import com.dradanor.orunningplus.utils.LogTags;

import java.util.ArrayList;

import io.PermissionResultCallback;
import app.debug.BleLogHelper;

public final class ImagePermissionCallback implements PermissionResultCallback {
    public final LimitUserInfoActivity activity;

    public ImagePermissionCallback(LimitUserInfoActivity limitUserInfoActivity) {
        this.activity = limitUserInfoActivity;
    }

    @Override
    public final void onPermissionsResult(ArrayList<String> arrayList, ArrayList<String> arrayList2, boolean z) {
        String tag = LogTags.TAG;
        BleLogHelper.logBoolean("allGrantedCAMERA:", z);
        // cameraGranted is written on every result, so a later denial sets it back to false for
        // every reader.
        DateUtils.cameraGranted = z;
        if (z) {
            this.activity.getPickMediaLauncher().launch(PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE));
        }
    }

    /** PermissionX's result, handed on as (granted, denied, allGranted). */
    @Override
    public final void onResult(boolean allGranted, java.util.List<String> grantedList, java.util.List<String> deniedList) {
        onPermissionsResult(new ArrayList<>(grantedList), new ArrayList<>(deniedList), allGranted);
    }
}
