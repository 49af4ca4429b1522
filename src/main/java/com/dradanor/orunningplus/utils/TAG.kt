package com.dradanor.orunningplus.utils

import android.util.Log

/** Debug lines of the sport list editor. */
object TAG {
    @JvmStatic
    fun asm(contents: Any?) = AppLogger.logWithCaller(Log.DEBUG, LogTags.globalTag, contents)
}
