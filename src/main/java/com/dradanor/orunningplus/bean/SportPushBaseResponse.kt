package com.dradanor.orunningplus.bean

/** The sport-push server's answer before its payload is read (parsed with Gson): format "1" or "2" says which list follows. */
open class SportPushBaseResponse {
    var status: Int? = null
    var msg: String? = null
    var format: String? = null
}
