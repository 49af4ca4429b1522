package com.dradanor.orunningplus.function.themeColor

/** One theme in the theme picker: its preview image and whether it is the checked one. */
data class DataPathCheckedBean(
    val imagePath: String?,
    var isSelete: Boolean
)
