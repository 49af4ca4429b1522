package com.dradanor.orunningplus.bean

/** The YC watch SDK's blood-pressure history (parsed with Gson): each reading's start time (seconds) and values. */
class YCBloodResponseData {
    var code: Int = 0
    var data: List<Item>? = null

    class Item {
        var bloodStartTime: Long = 0
        var bloodSBP: Int = 0
        var bloodDBP: Int = 0
    }
}
