package com.dradanor.orunningplus.utils

/** Reads firmware files. */
object FirmwareFileUtils {
    /** The file's bytes; null when it cannot be read. */
    @JvmStatic
    fun readBytes(path: String): ByteArray? = DateUtils.readFileBytes(path)
}
