package com.dradanor.orunningplus.function.trajectory

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.permissionx.guolindev.callback.RequestCallback

/**
 * The storage permission answer on the add-point screen before Android 13: once it is granted the
 * image picker opens; a refusal leaves the screen as it is.
 */
class DirectionClickListener(private val activity: AutomaticPlanningAddPointActivity) : RequestCallback {

    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        if (allGranted) {
            activity.pickImageLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
    }
}
