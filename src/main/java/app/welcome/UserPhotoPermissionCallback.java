/*
 * Receives the result of a permission request made for the user photo screen, logs it, and records
 * it in the static DateUtils.cameraGranted. Only when every requested permission was granted does
 * it open the system picker through the fragment's launcher, limited to images. Partial or denied
 * results stop after being recorded.
 */
package app.welcome;

import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.activity.result.contract.ActivityResultContracts;

import com.dradanor.orunningplus.function.welcome.UserPhotoFragment;
import com.dradanor.orunningplus.utils.DateUtils;
import com.dradanor.orunningplus.utils.LogTags;

import app.debug.BleLogHelper;

import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

public final class UserPhotoPermissionCallback implements RequestCallback {
    public final UserPhotoFragment fragment;

    public UserPhotoPermissionCallback(UserPhotoFragment userPhotoFragment) {
        this.fragment = userPhotoFragment;
    }

    @Override
    public final void onResult(boolean allGranted, List<String> granted, List<String> denied) {
        String str = LogTags.TAG;
        BleLogHelper.logBoolean("allGrantedCAMERA:", allGranted);
        DateUtils.cameraGranted = allGranted;
        if (allGranted) {
            this.fragment.getPickMediaLauncher().launch(PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE));
        }
    }
}
