package com.dradanor.orunningplus.utils

/** Receives one log line: android.util.Log level, tag and text. */
interface LogPrinter {
    fun log(i: Int, tag: String, s1: String)
}
