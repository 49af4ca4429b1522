package flags

/** Set once the watch manager has been destroyed. */
object BleFlags {
    @JvmField
    @Volatile
    var destroyed: Boolean = false
}
