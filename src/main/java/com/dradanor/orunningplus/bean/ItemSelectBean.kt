package com.dradanor.orunningplus.bean

/** One choice of a share screen's picker (a background or colour image) and whether it is chosen. */
class ItemSelectBean(
    var viewId: Int,
    var selected: Boolean
)
