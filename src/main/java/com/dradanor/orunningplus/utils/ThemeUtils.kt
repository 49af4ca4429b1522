package com.dradanor.orunningplus.utils

/** The display mode and theme colours under the name some screens call them by: [ThemeManager]. */
typealias ThemeUtils = ThemeManager
