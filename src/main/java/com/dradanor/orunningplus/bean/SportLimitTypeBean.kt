package com.dradanor.orunningplus.bean

/** One sport type of the limit start-sport list: its icon and name. */
class SportLimitTypeBean(
    var image: Int,
    var text: String
)
