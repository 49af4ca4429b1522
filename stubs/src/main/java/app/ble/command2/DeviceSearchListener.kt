// Stand-in for Veepoo SDK internals (the scan answer of its OAD flow, whose decompiled copy app/ble/command2/DeviceSearchListener.java stays out of the build) that ClockFaceTimerTask (kind 11) passes to VPOperateManager.startScanDevice; no served package has it under this name.
package app.ble.command2

import com.huawei.location.lite.common.chain.e
import com.inuker.bluetooth.library.search.SearchResult
import com.inuker.bluetooth.library.search.response.SearchResponse

/** Waits for the watch of [context]'s OAD flow; reconnecting it in OAD mode is the SDK's own work. */
class DeviceSearchListener(@JvmField val context: e) : SearchResponse {
    override fun onDeviceFounded(device: SearchResult) {
        if (device.getAddress() != context.d) return
        throw UnsupportedOperationException("Veepoo SDK OAD internals are not part of this build")
    }

    override fun onSearchStarted() {}
    override fun onSearchStopped() {}
    override fun onSearchCanceled() {}
}
