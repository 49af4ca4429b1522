// Stand-in for the Topstep Fc SDK (the "melritec" watch SDK decompiled into the app; vendor, not served): the device manager whose connector CompositeHandler (kind 12) disconnects.
package device

import app.ble.connector.BaseBleConnector

/** Manages the watch through its client. */
class DeviceManager(@JvmField val client: DeviceClient)

/** The client holding the watch connector. */
class DeviceClient(@JvmField val connector: BaseBleConnector)
