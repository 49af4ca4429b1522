package com.dradanor.orunningplus.function.dialNewDesign

import dialelement.DialElementType

/**
 * Only selected is mutable, so selection toggles in place.
 */
data class ElementImageModel(
    var selected: Boolean,
    val elementType: DialElementType,
    val selectIconRees: Int,
    val iconRes1: Int,
    val dialElementName: String

)
