package refresher

import android.hardware.Camera
import com.dradanor.orunningplus.function.camera.CameraActivity

/**
 * Made where the camera screen has changed its preview (kind 1: after a tap-to-focus area was
 * set, or after the surface changed): it starts one focus run on the screen's camera and, once
 * that ends, hands focusing back to the continuous mode the parameters set. A camera that is
 * gone or not previewing is left alone.
 */
@Suppress("DEPRECATION")
class CameraRefresher(val activity: CameraActivity, val kind: Int) : Camera.AutoFocusCallback {

    init {
        if (kind == 1) {
            try {
                activity.camera?.autoFocus(this)
            } catch (e: RuntimeException) {
                // autoFocus throws while no preview is running
                e.printStackTrace()
            }
        }
    }

    override fun onAutoFocus(success: Boolean, camera: Camera?) {
        try {
            camera?.cancelAutoFocus()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }
}
