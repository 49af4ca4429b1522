package com.dradanor.orunningplus.bean

import java.io.File

/** The outcome of an offline-map download: success with the folder the map was unpacked to, or the error text. */
class DownloadResult(
    val success: Boolean,
    val outputDir: File?,
    val error: String?
)
