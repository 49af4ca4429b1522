// Stand-in for the LeBle watch SDK's option proxy that WatchSettingsActivity calls (the business-card QR code and the 12/24-hour switch), under the name its caller uses; no served package has it. No LeBle watch is ever connected here, so the QR request reports failure and the time format goes to no watch.
package com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting

import android.graphics.Bitmap

/** The watch's answer to a business-card QR request. */
interface OnCreateQrListener {
    fun onSuccess(bitmap: Bitmap)
    fun onFailed()
}

object LebleWatchOptsProxy {
    fun uitlsOpts(): UtilsOpts = UtilsOpts
    fun realBleApi(): RealBleApi = RealBleApi

    object UtilsOpts {
        /** The QR code comes from the watch; with no watch connected the request fails. */
        fun scanQrCode(listener: OnCreateQrListener) {
            listener.onFailed()
        }
    }

    object RealBleApi {
        /** Sets the watch's clock to 24-hour ([is24] true) or 12-hour; with no watch connected there is nothing to set. */
        fun is24Format(is24: Boolean) {
        }
    }
}
