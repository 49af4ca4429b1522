package callback

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.dradanor.orunningplus.function.plan.share.PlanShareActivity
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.permissionx.guolindev.callback.RequestCallback

/**
 * The result of the storage-read permission request made before picking a picture on Android
 * 12 and older: once granted the picture picker opens ([onGranted]); a refusal is only logged and
 * nothing opens.
 */
class StoragePermissionCallback(private val onGranted: () -> Unit) : RequestCallback {

    /** PlanShareActivity's background picture: its photo picker opens. */
    constructor(activity: PlanShareActivity) : this({
        activity.pickImageLauncher.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    })

    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        if (allGranted) {
            onGranted()
        } else {
            GeoLogUtils.logDebug("storage permission denied: $deniedList")
        }
    }
}
