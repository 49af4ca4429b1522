package com.dradanor.orunningplus.utils

/** Theme colour strings to colour ints, under the name some screens call it by: [ColorUtils]. */
typealias StringUtil = ColorUtils
