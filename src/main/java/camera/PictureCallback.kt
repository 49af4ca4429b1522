package camera

import android.content.ContentValues
import android.hardware.Camera
import android.provider.MediaStore
import com.dradanor.orunningplus.function.camera.CameraActivity
import com.dradanor.orunningplus.utils.GeoLogUtils

/**
 * Takes the JPEG the camera shot: it goes into the phone's pictures (Pictures/Camera), the preview
 * starts again and the next photo may be taken.
 */
@Suppress("DEPRECATION")
class PictureCallback(val activity: CameraActivity) : Camera.PictureCallback {
    override fun onPictureTaken(data: ByteArray?, camera: Camera?) {
        try {
            if (data != null) {
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.jpg")
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/Camera")
                }
                val resolver = activity.contentResolver
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                if (uri != null) {
                    resolver.openOutputStream(uri)?.use { it.write(data) }
                }
            }
        } catch (e: Exception) {
            GeoLogUtils.logDebug("保存照片失败 ${e.message}")
        }
        try {
            camera?.startPreview()
        } catch (e: Exception) {
        }
        activity.canTakePicture = true
    }
}
