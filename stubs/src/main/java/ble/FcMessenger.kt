// Stand-in for the Topstep Fc SDK (the "melritec" watch SDK decompiled into the app; vendor, not served): the connector's message channel that TaggedHandler (kind 14) listens on; no served package has it under this name.
package ble

import io.reactivex.rxjava3.core.Observable

/** The connector's messenger; its receiver carries the messages the watch sends on its own. */
class FcMessenger(val receiver: FcReceiver)

/** The simulated watch sends no messages of its own, so the stream never emits. */
class FcReceiver {
    val messages: Observable<Any> = Observable.never()
}

fun FcConnector.getMessenger(): FcMessenger = FcMessenger(FcReceiver())
