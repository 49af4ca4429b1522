package constants

/**
 * Keys of the app's event-bus messages (EventMessage.key). A sender and its receiver must use the
 * same key, so every other name a caller uses for one of these is set to the value here.
 */
object EventKeys {
    /** A command for the connected watch; the value names it ("SWITCH_HOUR_TYPE", "FIND_DEVICE", ...). BleService runs it. */
    const val DEVICE_COMMAND = "DEVICE_COMMAND"

    /** The camera screen's messages ("END_CAMERA" when the watch leaves camera mode). */
    const val CAMERA = "CAMERA_EVENT"
    const val cameraKey = CAMERA

    /** The sport type picked on the statistics screen; the value is the type (an Int). */
    const val SPORT_TYPE = "SPORT_TYPE_SELECTED"

    /** A phone notification to forward to the watch; the value is a NotificationDate. */
    const val NOTIFICATION = "NOTIFICATION"
}
