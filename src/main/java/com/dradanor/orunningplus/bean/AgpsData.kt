package com.dradanor.orunningplus.bean

/**
 * One AGPS source of the remote configuration (parsed with Gson): which watch AGPS kind it serves
 * (gpsVersion, compared with the stored agps_type as text), how often to sync (seconds) and where
 * to fetch the data. url is a single link for the download kinds and a map of file name to link
 * for the packet kinds, so it is kept as Gson gives it.
 */
class AgpsData {
    @get:JvmName("gpsVersionValue")
    var gpsVersion: String? = null
    @get:JvmName("syncIntervalValue")
    var syncInterval: Long? = null
    @get:JvmName("urlValue")
    var url: Any? = null

    fun getGpsVersion(): String? = gpsVersion

    fun getSyncInterval(): Long? = syncInterval

    fun getUrl(): Any? = url

    override fun toString(): String = "AgpsData(gpsVersion=$gpsVersion, syncInterval=$syncInterval, url=$url)"
}
