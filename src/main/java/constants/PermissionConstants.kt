package constants

/** The runtime permissions the screens check, the pace sport types and the event keys they post under. */
object PermissionConstants {
    /** Permissions every device needs: location (for BLE scanning) and the phone state for calls. */
    @JvmField
    val BASE_PERMISSIONS = arrayOf(
        "android.permission.ACCESS_FINE_LOCATION",
        "android.permission.ACCESS_COARSE_LOCATION",
        "android.permission.READ_PHONE_STATE",
    )

    /** The base permissions plus those of call and contact reminders on the watch (each one the permission check's list names). */
    @JvmField
    val PERMISSIONS = BASE_PERMISSIONS + arrayOf(
        "android.permission.READ_CALL_LOG",
        "android.permission.READ_CONTACTS",
    )

    @JvmField
    val PERMISSIONS_REQUIRE = PERMISSIONS

    @JvmField
    val basePermissions = BASE_PERMISSIONS

    /** Reading and writing shared storage (firmware and dial files). */
    @JvmField
    val storagePermissions = arrayOf(
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE",
    )

    @JvmField
    val paceSportTypes = SportTypeGroups.paceSportTypes

    @JvmField
    val paceModels = SportTypeGroups.paceSportTypes

    const val DEVICE_EVENT = EventKeys.DEVICE_COMMAND
    const val HOUR_FORMAT = EventKeys.DEVICE_COMMAND
    const val SETTING_EVENT = EventKeys.DEVICE_COMMAND
    const val FIND_DEVICE = EventKeys.DEVICE_COMMAND
    const val CAMERA_EVENT = EventKeys.CAMERA
    const val SPORT_TYPE_SELECTED = EventKeys.SPORT_TYPE
    const val SPORT_TYPE_CHANGED = EventKeys.SPORT_TYPE
}
