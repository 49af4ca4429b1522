// Stand-in for Huawei location-lite SDK internals (vendor, not served) that MessageHandler (the HMS kinds) uses.
package app.scanrequest

/** A periodic scan request: its handler, chain and task, and whether it is the first scan. */
class CellScanRequest(@JvmField val requestHandler: Any?, @JvmField val cellChain: Any?, @JvmField val wifiTask: Any?) {
    @JvmField var isNeedScan: Boolean = true
    @JvmField var isFirstScan: Boolean = true
    @JvmField var scanDelay: Long = 30000L
}
