// Stand-in for Huawei location-lite SDK internals (vendor, not served) that MessageHandler (the HMS kinds) uses.
package app.scancache

/** The cache of the last wifi and cell scans; nothing is cached until a scan result arrives. */
class CellCache private constructor() {
    @JvmField var wifiTime: Long = 0L
    @JvmField var cellTime: Long = 0L

    fun isWifiValid(): Boolean = wifiTime != 0L && System.currentTimeMillis() - wifiTime < 30000L

    fun isCellValid(): Boolean = cellTime != 0L && System.currentTimeMillis() - cellTime < 30000L

    companion object {
        private val instance = CellCache()

        @JvmStatic
        fun getInstance(): CellCache = instance
    }
}
