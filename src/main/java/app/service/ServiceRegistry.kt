package app.service

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** The key the permission state service is registered under in app.locator.ServiceLocator. */
class ServiceKey

/** The service registered under [ServiceKey]: [svc] gives the app's current permission state. */
class ServiceRegistry(private val context: Context) {
    fun svc(): PermissionState = PermissionState(context)
}

/**
 * The app's permissions as a bit mask: 1 Bluetooth on, 2 coarse location, 4 fine location, 8
 * camera, 0x10 write storage, 0x20 read storage, 0x40 post notifications, 0x100 foreground
 * service (a bit is set when the permission is granted).
 */
class PermissionState(private val context: Context) {

    /** Tells [listener] the current mask. */
    fun onChange(listener: (Int?) -> Unit) {
        listener(mask())
    }

    fun mask(): Int {
        var mask = 0
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
        if (adapter?.isEnabled == true) mask = mask or 1
        if (granted(Manifest.permission.ACCESS_COARSE_LOCATION)) mask = mask or 2
        if (granted(Manifest.permission.ACCESS_FINE_LOCATION)) mask = mask or 4
        if (granted(Manifest.permission.CAMERA)) mask = mask or 8
        if (granted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) mask = mask or 0x10
        if (granted(Manifest.permission.READ_EXTERNAL_STORAGE)) mask = mask or 0x20
        if (granted("android.permission.POST_NOTIFICATIONS")) mask = mask or 0x40
        if (granted("android.permission.FOREGROUND_SERVICE")) mask = mask or 0x100
        return mask
    }

    private fun granted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
