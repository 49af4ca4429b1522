// Stand-in for the Veepoo OAD-download task that SdkHelper (its firmware-check kind) starts under this minified name; no served package has it.
package com.huawei.location.lite.common.chain

import android.content.Context
import com.veepoo.protocol.model.settings.OadSetting

/** Downloads the firmware described by [setting] for [context], telling [listener]; the vendor's server is not part of this build. */
class e(@JvmField val context: Context, @JvmField val setting: Any?, @JvmField val listener: Any?) {
    /** The address of the watch being updated (its [setting]'s), which the OAD steps look for. */
    @JvmField val d: Any? = (setting as? OadSetting)?.deviceAddress

    fun a() {
        throw UnsupportedOperationException("Veepoo SDK firmware download is not part of this build")
    }
}
