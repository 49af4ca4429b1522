/*
 * Forwards each uncaught exception to the previously installed default handler, and does nothing
 * when none was stored.
 */
package com.dradanor.orunningplus

class ChainedExceptionHandler : Thread.UncaughtExceptionHandler {
    var defaultHandler: Thread.UncaughtExceptionHandler? = null

    override fun uncaughtException(t: Thread, e: Throwable) {
        if (defaultHandler != null) {
            defaultHandler!!.uncaughtException(t, e)
        }
    }
}
