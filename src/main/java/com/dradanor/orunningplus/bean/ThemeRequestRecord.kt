package com.dradanor.orunningplus.bean

import com.dradanor.orunningplus.function.themeColor.ThemeColorBean

/**
 * The last theme set the server sent and its digest; a request with the same digest reuses
 * [colorBean] instead of storing the set again.
 */
class ThemeRequestRecord @JvmOverloads constructor(
    var colorBean: ThemeColorBean? = null,
    var digest: String = ""
)
