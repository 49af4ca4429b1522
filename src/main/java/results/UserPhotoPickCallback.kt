package results

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.welcome.UserPhotoFragment
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils

/**
 * Result of the welcome photo step's media picker: the picked image's file path is kept in
 * photoPath, which "next" then stores with the name (UserNameWriteAction). No pick leaves it as it
 * was. [requestCode] only tells the registrations apart in the log.
 */
class UserPhotoPickCallback(private val fragment: UserPhotoFragment, private val requestCode: Int) :
    ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        if (result == null) {
            GeoLogUtils.logDebugTagged("PhotoPicker", "No media selected ($requestCode)")
            return
        }
        val path = DateUtils.getPathFromUri(OSportApplication.getContext(), result)
        GeoLogUtils.logDebugTagged("PhotoPicker", "Selected URI: $path")
        if (!path.isNullOrEmpty()) {
            fragment.photoPath = path
        }
    }
}
