package com.dradanor.orunningplus.function.main.ixbeBex.mvp

import io.realm.kotlin.notifications.ResultsChange
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mode 3 of IxbeBexFlow. Its body is not in the first commit; it is written like its twin
 * SportListCollector (mode 4): the Realm change's list is passed on as a plain list.
 */
class SportLimitTakeCollector constructor(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any value that is not a Realm ResultsChange throws ClassCastException here.
        val list = (value as ResultsChange<*>).list.toList()
        downstream.emit(list)
    }

}
