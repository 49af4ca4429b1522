package bi

/** Names some files use for [constants.PermissionConstants] and the event keys of [constants.EventKeys]. */
typealias PermissionConstants = constants.PermissionConstants

object BusEventKeys {
    const val deviceCommand = constants.EventKeys.DEVICE_COMMAND
}

object NotificationEventKeys {
    const val notification = constants.EventKeys.NOTIFICATION
}
