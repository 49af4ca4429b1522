package com.dradanor.orunningplus.bean

/** The YC watch SDK's sleep history (parsed with Gson). */
class YCSleepResponseData {
    var code: Int = 0
    var data: List<YCSleepData>? = null
}
