package com.dradanor.orunningplus.utils

/** State of the device-image request: set while it is syncing. */
object RecordBindCommand {
    @JvmField
    var isSync = false
}
