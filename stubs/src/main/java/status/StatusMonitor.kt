// Stand-in for the Topstep (Fc) watch SDK's device status internals that rx.internal.util.SharedModeCallbacks (test) uses; the vendor SDK is not served.
package status

import io.reactivex.rxjava3.subjects.BehaviorSubject

/** A device state: [state] and the event [code] that set it. */
data class DeviceState(@JvmField val state: Int, @JvmField val code: Int)

open class StatusMonitor {
    @JvmField val stateSubject: BehaviorSubject<DeviceState> = BehaviorSubject.create()
}
