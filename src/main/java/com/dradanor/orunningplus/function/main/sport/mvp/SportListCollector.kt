package com.dradanor.orunningplus.function.main.sport.mvp

import io.realm.kotlin.notifications.ResultsChange
import kotlinx.coroutines.flow.FlowCollector

class SportListCollector constructor(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any value that is not a Realm ResultsChange throws ClassCastException here.
        val list = (value as ResultsChange<*>).list.toList()
        downstream.emit(list)
    }

}
