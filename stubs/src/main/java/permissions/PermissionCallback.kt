// Stand-in for the permission-request callback that MultiCallbackHandler (its camera-permission kind) implements; no served package has it under this name.
package permissions

/** Told which permissions were granted and denied, and whether the request was the original one. */
interface PermissionCallback {
    fun onCameraPermissionResult(allGranted: ArrayList<*>, denied: ArrayList<*>, original: Boolean)
}
