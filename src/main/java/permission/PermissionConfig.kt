package permission

import android.Manifest

object PermissionConfig {
    /** What a sport needs on every API level: location for the track, storage for its files. */
    @JvmField
    val BASE_PERMISSIONS = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    )
}
