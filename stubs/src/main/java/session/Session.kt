// Stand-in for the Topstep Fc SDK (the "melritec" watch SDK decompiled into the app; vendor, not served): the session of a connector.
package session

import ble.FcConnector
import config.FcConfig

class Session(val connector: FcConnector) {
    /** The session's configuration: the features of the connected watch. */
    val config: FcConfig = FcConfig(connector.connectionState)

    /** When the next operation may start (ms); set when an operation was written. */
    @Volatile
    var nextOperationTime: Long = 0L
}
