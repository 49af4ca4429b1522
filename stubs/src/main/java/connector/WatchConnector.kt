// Stand-in for the Topstep wearkit SDK (vendor, not served): the watch connector whose connection states SdkHelper (kind 10) subscribes to.
package connector

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/** Connects to the watch; [stateHolder] publishes its connection states. */
class WatchConnector {
    @JvmField
    val stateHolder = StateHolder()
}

/** The connector's connection states, newest first to late subscribers. */
class StateHolder {
    private val states = BehaviorSubject.create<Any>()

    val connectionStates: Observable<Any>
        get() = states

    fun post(state: Any) {
        states.onNext(state)
    }
}
