package com.dradanor.orunningplus.manager

import io.reactivex.rxjava3.functions.Predicate

/**
 * Decides which errors of a watch-link Flowable are retried (FlowableRetryFunction, ChainedFunction
 * kind 4): an error is retried when this filter accepts it.
 */
fun interface RetryErrorFilter : Predicate<Throwable>
