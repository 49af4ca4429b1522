package app.misc

/** The camera event key lives with PermissionConstants. */
typealias CameraConstants = PermissionConstants
