package com.dradanor.orunningplus.function.main.sport.mvp

import kotlinx.coroutines.flow.FlowCollector

class SportListFlow constructor(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any value not of type ow.d throws ClassCastException here.
        val list = (value as ow.d<*>).a().toList()
        downstream.emit(list)
    }

}
