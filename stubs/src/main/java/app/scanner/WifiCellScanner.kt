// Stand-in for Huawei location-lite SDK internals (vendor, not served) that MessageHandler (the HMS kinds) uses.
package app.scanner

import android.os.Handler

/** A wifi scan chain: h starts a scan task. */
interface WifiChain {
    fun h(task: Any?)
}

/** A cell scan chain. */
interface CellChain {
    fun scanCellInfo(task: Any?)
}

/** Receives scan results. */
interface ScanCallback {
    fun onScanResult()
}

/** Scans wifi and cells on its handler's ticks. */
class WifiCellScanner(
    @JvmField val handler: Handler, @JvmField val callback: ScanCallback, @JvmField val wifiChain: WifiChain,
    @JvmField val cellChain: CellChain, @JvmField val wifiTask: Any?, @JvmField val cellTask: Any?
) {
    @JvmField var isFirstWifiScan: Boolean = true
    @JvmField var isFirstCellScan: Boolean = true
    @JvmField var scanDelay: Long = 30000L
    @JvmField var active: Boolean = false

    companion object {
        @JvmStatic
        fun isActive(scanner: WifiCellScanner): Boolean = scanner.active
    }
}
