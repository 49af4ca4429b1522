package com.dradanor.orunningplus.bean

/** The YC watch SDK's step history (parsed with Gson): each period's start time (seconds), steps, distance (m) and calories. */
class YCSportResponseData {
    var code: Int = 0
    var data: List<Item>? = null

    class Item {
        var sportStartTime: Long = 0
        var sportStep: Int = 0
        var sportDistance: Int = 0
        var sportCalorie: Float = 0f

        override fun toString(): String =
            "Item(sportStartTime=$sportStartTime, sportStep=$sportStep, sportDistance=$sportDistance, sportCalorie=$sportCalorie)"
    }
}
