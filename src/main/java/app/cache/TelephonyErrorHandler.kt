/*
 * Handles a Throwable by tagging the logger "Fc#Telephony" and writing an empty debug entry.
 */
package app.cache

import callbacks.ValueConsumer
import debugging.DebugLog
import logging.TagLogger

object TelephonyErrorHandler : ValueConsumer<Throwable> {
    override fun accept(error: Throwable) {
        TagLogger.instance.tag("Fc#Telephony")
        DebugLog.debugEmpty()
    }
}
