package app.settings.parcel

/**
 * The watch's battery as its status packet reports it: whether it is charging, the charge in
 * percent (byte 1) and the battery count (byte 2), bytes read unsigned.
 */
class BatteryStatus(val isCharging: Boolean, percentageByte: Byte, countByte: Byte) {

    /** The charge, 0..100. */
    val percentage: Int = percentageByte.toInt() and 0xff

    /** The charge stored as the device's battery level. */
    val level: Int get() = percentage

    val batteryCount: Int = countByte.toInt() and 0xff

    override fun toString(): String = "BatteryStatus(charging=$isCharging, percentage=$percentage, count=$batteryCount)"
}
