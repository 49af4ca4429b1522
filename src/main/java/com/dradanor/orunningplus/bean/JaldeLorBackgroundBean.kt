package com.dradanor.orunningplus.bean

/**
 * One background of the daily quote: the built-in image (colorName "isDefault"), a server image or
 * a picture from the gallery (isCustom), found at imagePath.
 */
class JaldeLorBackgroundBean(
    var type: Int = 0,
    var imagePath: String? = null,
    var isSelect: Boolean = false,
    var colorName: String? = null,
    var isCustom: Boolean = false,
) {
    val isDefault: Boolean
        get() = colorName == "isDefault"

    override fun toString(): String =
        "JaldeLorBackgroundBean(type=$type, imagePath=$imagePath, isSelect=$isSelect, colorName=$colorName, isCustom=$isCustom)"
}
