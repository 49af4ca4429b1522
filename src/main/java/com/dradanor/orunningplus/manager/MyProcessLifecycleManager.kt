/*
 * Follows process foreground state from lifecycle start and stop events and republishes it.
 */
package com.dradanor.orunningplus.manager

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.subjects.PublishSubject
import process.ProcessStateCallback

class MyProcessLifecycleManager : DefaultLifecycleObserver, ProcessStateCallback {
    /**
     * PublishSubject replays nothing, so a new subscriber should read isForeground for the current
     * state.
     */
    val stateSubject = PublishSubject.create<Boolean>()

    @Volatile
    var isForeground = false
        private set

    @Volatile
    var lastStopTime = 0L
        private set

    override fun onStart(owner: LifecycleOwner) {
        isForeground = true
        stateSubject.onNext(true)
    }

    override fun onStop(owner: LifecycleOwner) {
        isForeground = false
        stateSubject.onNext(false)
        // Written after the emission, so a subscriber handling false still reads the previous stop
        // time, which is 0 before the first stop.
        lastStopTime = System.currentTimeMillis()
    }
}
