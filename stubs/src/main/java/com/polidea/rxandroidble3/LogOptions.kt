// Stand-in for RxAndroidBle 3 (com.polidea.rxandroidble3, not served): the log options the app builds.
package com.polidea.rxandroidble3

class LogOptions private constructor(
    val logLevel: Int?,
    val macAddressLogSetting: Int?,
    val uuidsLogSetting: Int?,
    val shouldLogAttributeValues: Boolean?,
    val shouldLogScannedPeripherals: Boolean?,
) {
    /**
     * This builder has no setLogger, which the library's builder offers for a custom log sink.
     */
    class Builder {
        private var logLevel: Int? = null
        private var macAddressLogSetting: Int? = null
        private var uuidsLogSetting: Int? = null
        private var shouldLogAttributeValues: Boolean? = null
        private var shouldLogScannedPeripherals: Boolean? = null

        fun setLogLevel(level: Int?) = apply { logLevel = level }
        fun setMacAddressLogSetting(setting: Int?) = apply { macAddressLogSetting = setting }
        fun setUuidsLogSetting(setting: Int?) = apply { uuidsLogSetting = setting }
        fun setShouldLogAttributeValues(value: Boolean?) = apply { shouldLogAttributeValues = value }
        fun setShouldLogScannedPeripherals(value: Boolean?) = apply { shouldLogScannedPeripherals = value }
        fun build() = LogOptions(logLevel, macAddressLogSetting, uuidsLogSetting, shouldLogAttributeValues, shouldLogScannedPeripherals)
    }
}
