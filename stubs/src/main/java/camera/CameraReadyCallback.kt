// Stand-in for Topstep/Fc SDK internals that DialFileWriter implements; no served package has them under this name.
package camera

import androidx.fragment.app.FragmentActivity

/** Told when the screen that hosts the camera is ready. */
interface CameraReadyCallback {
    fun onReady(activity: FragmentActivity)
}
