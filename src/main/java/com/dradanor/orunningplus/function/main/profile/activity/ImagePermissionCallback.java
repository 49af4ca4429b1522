package com.dradanor.orunningplus.function.main.profile.activity;

import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.activity.result.contract.ActivityResultContracts;

import com.dradanor.orunningplus.utils.DateUtils;
import com.dradanor.orunningplus.utils.LogTags;

import java.util.ArrayList;

import io.PermissionCallback;
import app.debug.BleLogHelper;

/**
 * The granted flag z is logged and stored globally. Only when it is true is the system photo
 * picker launched, limited to images. When it is false nothing is launched.
 */
public final class ImagePermissionCallback implements PermissionCallback {
    public final LimitUserInfoActivity activity;

    public ImagePermissionCallback(LimitUserInfoActivity limitUserInfoActivity) {
        this.activity = limitUserInfoActivity;
    }

    @Override
    public final void onResult(ArrayList arrayList, ArrayList arrayList2, boolean z) {
        String tag = LogTags.TAG;
        BleLogHelper.logFlag("allGrantedCAMERA:", z);
        // This is written even when false, so a later denial overwrites an earlier grant.
        DateUtils.cameraPermissionGranted = z;
        if (z) {
            this.activity.pickMediaLauncher.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE));
        }
    }
}
