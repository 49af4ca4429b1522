// Stand-in for the Topstep wearkit SDK (vendor, not served): the Bluetooth profile listener SdkHelper (kind 7) asks the adapter for the A2DP proxy with.
package profile

import android.bluetooth.BluetoothProfile

/** Holds the profile proxy the adapter hands over for [owner]; [kind] says which helper it serves. */
class ProfileListener(@JvmField val owner: Any?, @JvmField val kind: Int) : BluetoothProfile.ServiceListener {
    @Volatile
    @JvmField
    var proxy: BluetoothProfile? = null

    override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
        this.proxy = proxy
    }

    override fun onServiceDisconnected(profile: Int) {
        proxy = null
    }
}
