package app.welcome;

import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.activity.result.contract.ActivityResultContracts;

import com.dradanor.orunningplus.function.welcome.UserPhotoFragment;
import com.dradanor.orunningplus.utils.DateUtils;
import com.dradanor.orunningplus.utils.LogTags;

import app.debug.BleLogHelper;

import java.util.ArrayList;

public final class UserPhotoPermissionCallback implements io.PermissionResultCallback {
    public final UserPhotoFragment fragment;

    public UserPhotoPermissionCallback(UserPhotoFragment userPhotoFragment) {
        this.fragment = userPhotoFragment;
    }

    @Override
    public final void onPermissionResult(ArrayList granted, ArrayList denied, boolean allGranted) {
        String str = LogTags.TAG;
        BleLogHelper.logBoolean("allGrantedCAMERA:", allGranted);
        // The flag is overwritten with every result, so a later denial sets it back to false.
        DateUtils.cameraGranted = allGranted;
        // The picker opens only when every requested permission was granted, and it offers images
        // only.
        if (allGranted) {
            this.fragment.pickMediaLauncher.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE));
        }
    }
}
