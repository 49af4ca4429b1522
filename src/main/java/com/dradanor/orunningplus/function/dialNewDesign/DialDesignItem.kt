package com.dradanor.orunningplus.function.dialNewDesign

/**
 * One choice in the custom dial designer's lists: a scale picture or a colour swatch. Its row shows
 * [bgIconRes] behind the item's image [imageRes] (the picture, or the swatch's drawable), with
 * [selectIconRes] over it while [selected]; a swatch carries the colour it applies, [tintColor].
 */
class DialDesignItem(
    var selected: Boolean,
    val dialElementSerial: Int,
    val bgIconRes: Int = 0,
    selectType: Int,
    defType: Int,
    val iconRes2: Int = 0,
    icon: Int = 0
) {
    val selectIconRes: Int = selectType
    val imageRes: Int = defType
    val tintColor: Int = icon
}
