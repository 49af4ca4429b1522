package com.dradanor.orunningplus.utils

import java.io.File

/** Reads firmware files. */
object FileHelper {
    /** The file's bytes; null when it cannot be read. */
    @JvmStatic
    fun readFile(file: File): ByteArray? = DateUtils.readFileBytes(file)
}
