package com.dradanor.orunningplus.bean

/** The sport-push server's answer in format "2" (parsed with Gson); the app does not store this format. */
class ZdSportPushBinResponseFormatTwo : SportPushBaseResponse() {
    var data: Any? = null
}
