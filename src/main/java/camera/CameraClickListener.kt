package camera

import android.hardware.Camera
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.dradanor.orunningplus.function.camera.CameraActivity

/**
 * Taps on the camera screen: 0 the flash (on or off for the next photos), 1 take a photo, 2 the
 * preview (focus), 3 switch between the cameras, 4 pick a picture from the gallery, any other the
 * exit button.
 */
@Suppress("DEPRECATION")
class CameraClickListener(val activity: CameraActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val camera = activity.camera ?: return
                val params = camera.parameters
                val modes = params.supportedFlashModes ?: return
                val next = if (params.flashMode == Camera.Parameters.FLASH_MODE_ON) Camera.Parameters.FLASH_MODE_OFF
                else Camera.Parameters.FLASH_MODE_ON
                if (next in modes) {
                    params.flashMode = next
                    camera.parameters = params
                    v?.isSelected = next == Camera.Parameters.FLASH_MODE_ON
                }
            }
            1 -> activity.takePhoto()
            2 -> try {
                activity.camera?.autoFocus(null)
            } catch (e: Exception) {
            }
            3 -> {
                val count = Camera.getNumberOfCameras()
                if (count < 2) return
                activity.releaseCamera()
                activity.cameraId = (activity.cameraId + 1) % count
                val camera = try {
                    Camera.open(activity.cameraId)
                } catch (e: Exception) {
                    null
                }
                activity.camera = camera
                val holder = activity.surfaceHolder
                if (camera != null && holder != null) activity.startPreview(camera, holder)
            }
            4 -> activity.pickMediaLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
            else -> activity.finish()
        }
    }
}
