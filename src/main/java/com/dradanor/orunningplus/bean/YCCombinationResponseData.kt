package com.dradanor.orunningplus.bean

/** The YC watch SDK's combined-measurement history (parsed with Gson): each reading's start time (seconds) and blood-oxygen value. */
class YCCombinationResponseData {
    var code: Int = 0
    var data: List<Item>? = null

    class Item {
        var startTime: Long = 0
        var oOValue: Int = 0

        override fun toString(): String = "Item(startTime=$startTime, oOValue=$oOValue)"
    }
}
