package com.dradanor.orunningplus.bean

/**
 * One labelled point the user adds on a planned route: its name, the photo path, the reminder
 * time ("H:m") and whether the reminder is on. Passed by event between the route screens.
 */
class AutomaticExitTimePointBean(
    @get:JvmName("nameValue") @set:JvmName("nameValue")
    var name: String?,
    @get:JvmName("pathValue") @set:JvmName("pathValue")
    var path: String?,
    @get:JvmName("dataValue") @set:JvmName("dataValue")
    var data: String?,
    @get:JvmName("isOpenValue") @set:JvmName("isOpenValue")
    var isOpen: Boolean
) {
    /** The add-point screen's order: name, reminder switch, reminder time, photo path. */
    constructor(name: String?, isOpen: Boolean, data: String?, path: String?) : this(name, path, data, isOpen)

    fun getName(): String? = name

    fun getPath(): String? = path

    fun getData(): String? = data

    fun isOpen(): Boolean = isOpen

    /** The reminder time as minutes after midnight ("7:30" gives 450); null when there is none. */
    fun getClosingTime(): Int? {
        val parts = data?.split(":") ?: return null
        if (parts.size != 2) return null
        val hour = parts[0].trim().toIntOrNull() ?: return null
        val minute = parts[1].trim().toIntOrNull() ?: return null
        return hour * 60 + minute
    }
}
