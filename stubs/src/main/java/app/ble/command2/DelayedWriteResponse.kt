// Stand-in for Veepoo SDK internals (the write response of its OAD flow, whose decompiled copy app/ble/command2/DelayedWriteResponse.java stays out of the build) that WatchfaceCallbacks (connectState) and ClockFaceTimerTask use; no served package has it under this name.
package app.ble.command2

import com.huawei.location.lite.common.chain.e
import com.veepoo.protocol.listener.base.IBleWriteResponse

/** The answer to a write in the OAD flow of [context]; [mode] picks the next step. */
class DelayedWriteResponse(@JvmField val context: e, @JvmField val mode: Int) : IBleWriteResponse {
    override fun onResponse(code: Int) {
        throw UnsupportedOperationException("Veepoo SDK OAD internals are not part of this build")
    }
}
