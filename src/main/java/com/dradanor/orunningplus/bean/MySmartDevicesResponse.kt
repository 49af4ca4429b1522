package com.dradanor.orunningplus.bean

/** The server's "my smart devices" answer for a watch (parsed with Gson): its preview image and how often to sync (seconds). */
class MySmartDevicesResponse {
    var digest: String? = null
    var syncInterval: Long? = null
    var devicePreviewImage: String? = null
}
