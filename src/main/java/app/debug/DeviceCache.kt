package app.debug

/** State the watch managers keep between messages: whether a bracelet-type watch is in use. */
object DeviceCache {
    @JvmField
    @Volatile
    var braceletFlag: Boolean = false
}
