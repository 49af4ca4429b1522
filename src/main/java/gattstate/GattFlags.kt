package gattstate

/** Set once a connect task (GattConnectTask kinds 1 and 2) has called connectGatt without a permission check. */
object GattFlags {
    @JvmField
    @Volatile
    var connectStarted: Boolean = false
}
