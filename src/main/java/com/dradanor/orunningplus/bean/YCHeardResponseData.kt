package com.dradanor.orunningplus.bean

/** The YC watch SDK's heart-rate history (its result map, parsed with Gson): each reading's start time (seconds) and value. */
class YCHeardResponseData {
    var code: Int = 0
    var data: List<Item>? = null

    class Item {
        var heartStartTime: Long = 0
        var heartValue: Int = 0

        override fun toString(): String = "Item(heartStartTime=$heartStartTime, heartValue=$heartValue)"
    }
}
