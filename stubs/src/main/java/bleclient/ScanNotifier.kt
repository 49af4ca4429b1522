// Stand-in for the JieLi classic-Bluetooth library bundled in the Veepoo SDK (vendor, not served) as bluetooth.DeviceManager and app.bluetooth3.BtConnectionManager use it; no watch is connected.
package bleclient

import android.content.Context
import listeners.OnScanListener
import scan.Scanner

/** Passes the scanner's messages to the listener (no scan runs here). */
class ScanNotifier(@JvmField val context: Context?, @JvmField val scanner: Scanner?, @JvmField val listener: OnScanListener?)
