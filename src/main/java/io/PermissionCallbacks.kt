package io

import com.permissionx.guolindev.request.ForwardScope

/**
 * PermissionX's callback for permissions the user denied for good (the request's
 * forward-to-settings step), under the method its implementers override.
 */
interface PermissionDeniedCallback : com.permissionx.guolindev.callback.ForwardToSettingsCallback {
    fun onPermissionsDenied(scope: ForwardScope, deniedPermissions: ArrayList<String>)

    override fun onForwardToSettings(scope: ForwardScope, deniedList: List<String>) =
        onPermissionsDenied(scope, ArrayList(deniedList))
}

/** PermissionX's request result, under the method (and argument order) its implementers override. */
interface PermissionResultCallback : com.permissionx.guolindev.callback.RequestCallback {
    fun onPermissionsResult(grantedList: ArrayList<String>, deniedList: ArrayList<String>, allGranted: Boolean)

    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) =
        onPermissionsResult(ArrayList(grantedList), ArrayList(deniedList), allGranted)
}

/** PermissionX's forward-to-settings callback, handed the denied permissions as an ArrayList. */
interface ForwardToSettingsCallback : com.permissionx.guolindev.callback.ForwardToSettingsCallback {
    fun onForwardToSettings(scope: ForwardScope, deniedList: ArrayList<String>)

    override fun onForwardToSettings(scope: ForwardScope, deniedList: List<String>) =
        onForwardToSettings(scope, ArrayList(deniedList))
}

/** PermissionX's request result, under the method (and argument order) its implementer overrides. */
interface RequestResultCallback : com.permissionx.guolindev.callback.RequestCallback {
    fun onRequestResult(grantedList: ArrayList<String>, deniedList: ArrayList<String>, allGranted: Boolean)

    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) =
        onRequestResult(ArrayList(grantedList), ArrayList(deniedList), allGranted)
}
