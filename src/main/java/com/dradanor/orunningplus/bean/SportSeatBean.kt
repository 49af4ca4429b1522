package com.dradanor.orunningplus.bean

/** One sport-push slot of the watch: the sport code in it (0 or 9999 = empty) and the sport's name and files. */
class SportSeatBean(
    var id: Int,
    var category: String = "",
    var iconUrl: String = "",
    var binUrl: String = ""
)
