package com.dradanor.orunningplus.function.dialNewDesign

import dial.DialElementType

/** The designer's element list names its entries ElementItem. */
typealias ElementItem = ElementImageModel

/**
 * Only selected is mutable, so selection toggles in place.
 */
data class ElementImageModel(
    var selected: Boolean,
    val elementType: DialElementType,
    val selectedIcon: Int,
    val unselectedIcon: Int,
    val title: String

) {
    /** The element's type, as the design screens read it. */
    val type: DialElementType get() = elementType
}
