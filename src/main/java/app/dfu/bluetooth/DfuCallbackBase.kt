package app.dfu.bluetooth

import com.realsil.sdk.dfu.model.DfuProgressInfo
import com.realsil.sdk.dfu.model.Throughput

/**
 * What the DFU adapter tells about a firmware upgrade: its connection state, the upgrade's
 * process state (with the throughput when known), its progress and errors. Each defaults to doing
 * nothing, so a listener overrides what it needs.
 */
abstract class DfuCallbackBase {

    open fun onStateChanged(state: Int) {}

    /** A process state without throughput figures. */
    open fun onProcessStateChanged(state: Int) = onProcessStateChanged(state, null)

    open fun onProcessStateChanged(state: Int, throughput: Throughput?) {}

    open fun onProgressChanged(info: DfuProgressInfo?) {}

    /** [type] of the error and its [code]. */
    open fun onError(type: Int, code: Int) {}
}
