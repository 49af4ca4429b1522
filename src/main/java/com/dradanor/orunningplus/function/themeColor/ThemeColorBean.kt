package com.dradanor.orunningplus.function.themeColor

import com.dradanor.db.model.DataColorModel

/** The server's answer to a theme request (parsed with Gson): the theme set and its digest. */
class ThemeColorBean(
    val data: List<DataColorModel>? = null,
    val digest: String? = null
)
