// Stand-in for the Manridy watch SDK's push core (com.manridy.sdk_mrd2019.install, vendor, not
// served): the MRD connect job hands it the watch's GATT link, which it holds for its pushes.
package com.manridy.sdk_mrd2019.install

import android.bluetooth.BluetoothGatt

class MrdPushCore private constructor() {
    /** The watch's GATT link last handed in (null when the connect had none yet). */
    var gatt: BluetoothGatt? = null
        private set

    fun init(gatt: BluetoothGatt?) { this.gatt = gatt }

    companion object {
        private val instance = MrdPushCore()

        @JvmStatic
        fun getInstance(): MrdPushCore = instance
    }
}
