package com.dradanor.orunningplus.bean

/** The firmware server's answer to an update check (parsed with Gson). */
class FirmVersionBean {
    var code: String? = null
    var msg: String? = null
    var data: DataBean? = null

    class DataBean {
        var firmwareId: String? = null
        var version: String? = null
        /** "true" when a newer firmware exists for the watch. */
        @set:JvmName("setNeedUpdateValue") var needUpdate: String? = null
        /** Set when the update must be installed; its value is kept with the update record. */
        var forcedUpdate: Int? = null
        var whatsnew: String? = null
        /** The download link (or, once downloaded, the local file) of the firmware. */
        var filePath: String? = null

        /** The same flag as [needUpdate], under the name the firmware screen sets. */
        var isNeedUpdate: String?
            get() = needUpdate
            set(value) {
                needUpdate = value
            }
    }
}
