package com.dradanor.oplayerlibrary.bean

/**
 * The watch's sport-push slots (event "sport_push_info"): how many slots it has (count), the sport
 * code in each filled slot (bytes, 0 = empty) and its screen (type and dial size in pixels).
 */
class SportPushBean(
    val count: Int,
    val bytes: ByteArray,
    val screenType: Int,
    val dialWidth: Int,
    val dialHeight: Int
) {
    override fun toString(): String =
        "SportPushBean(count=$count, bytes=${bytes.joinToString()}, screenType=$screenType, dialWidth=$dialWidth, dialHeight=$dialHeight)"
}
