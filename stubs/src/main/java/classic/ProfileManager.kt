// Stand-in for the JieLi classic-Bluetooth library bundled in the Veepoo SDK (vendor, not served) as bluetooth.DeviceManager and app.bluetooth3.BtConnectionManager use it; no watch is connected.
package classic

import android.content.Context
import listeners.DiscoveryCallback

/** The classic profiles' manager, with the callback told of devices (none connect here). */
class ProfileManager(@JvmField val context: Context?, @JvmField val callback: DiscoveryCallback?)
