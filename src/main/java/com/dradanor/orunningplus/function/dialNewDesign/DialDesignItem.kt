package com.dradanor.orunningplus.function.dialNewDesign

/**
 * One choice in the custom dial designer's lists (a scale picture or a colour swatch): the same
 * item the other picker lists hold, [ScaleItemDial].
 */
typealias DialDesignItem = ScaleItemDial
