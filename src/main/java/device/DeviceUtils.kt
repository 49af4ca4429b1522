package device

/** Whether the current device is of a given kind ("DEVICE_YC", "DEVICE_UET", ...), as the user config records it. */
object DeviceUtils {
    @JvmStatic
    fun isDevice(id: String): Boolean = app.reminder.isCurrentUserId(id)

    @JvmStatic
    fun isCurrentUserId(id: String): Boolean = app.reminder.isCurrentUserId(id)

    @JvmStatic
    fun isDeviceType(id: String): Boolean = app.reminder.isCurrentUserId(id)

    @JvmStatic
    fun isType(id: String): Boolean = app.reminder.isCurrentUserId(id)

    /** Whether the user config has the optional feature switched on. */
    @JvmStatic
    fun isFunctionEnabled(): Boolean = app.reminder.isFeatureEnabled()
}

/** The same checks under the names other screens import them by. */
typealias DeviceTypeUtils = DeviceUtils
typealias DeviceTypeChecker = DeviceUtils
typealias DeviceHelper = DeviceUtils
