package com.dradanor.orunningplus.manager

import com.dradanor.orunningplus.utils.GeoLogUtils
import io.reactivex.rxjava3.functions.Consumer

/** Error callbacks of the command manager's one-shot subscriptions: they log the failure. */
object ManagerCallbacks {
    /** The device-auth request failed; no auth command is sent. */
    @JvmField
    val AUTH_INFO_ERROR = Consumer<Throwable> { GeoLogUtils.logDebug("auth info request failed: $it") }

    /** Saving the synced history failed. */
    @JvmField
    val ERROR_CONSUMER = Consumer<Throwable> { GeoLogUtils.logDebug("history save failed: $it") }
}
