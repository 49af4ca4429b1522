/*
 * Wraps an upstream Flow. Collecting it puts a SportListCollector around the caller's collector
 * and collects upstream into that wrapper, so each item reaches the caller only through the
 * wrapper. mode picks the switch branch, and every branch, the default included, builds the same
 * kind of wrapper. Upstream is collected anew on each call, and no items are kept here.
 */
package com.dradanor.orunningplus.function.main.ixbeBex.mvp;

import com.dradanor.orunningplus.function.main.sport.mvp.SportListCollector;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Wraps an upstream flow with the collector chosen by mode. The first commit holds only mode 4's collector body
 * (SportListCollector); the other modes' collectors are missing, so every mode passes the list on through it.
 */
public final class IxbeBexFlow implements Flow {
    /**
     * Read only in collect; values other than 0 to 4 take the default branch.
     */
    public final int mode;
    public final Flow upstream;

    public IxbeBexFlow(Flow upstream, int mode) {
        this.mode = mode;
        this.upstream = upstream;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // COROUTINE_SUSPENDED must be passed back unchanged so the caller suspends too; replacing
        // it with Unit would signal a finished collection while upstream is still suspended.
        switch (this.mode) {
            case 0:
                SportListCollector limitCollector = new SportListCollector(collector);
                Object limitResult = this.upstream.collect(limitCollector, continuation);
                return limitResult == CoroutineSingletons.COROUTINE_SUSPENDED ? limitResult : Unit.INSTANCE;
            case 1:
                SportListCollector mapCollector = new SportListCollector(collector);
                Object mapResult = this.upstream.collect(mapCollector, continuation);
                return mapResult == CoroutineSingletons.COROUTINE_SUSPENDED ? mapResult : Unit.INSTANCE;
            case 2:
                SportListCollector filterCollector = new SportListCollector(collector);
                Object filterResult = this.upstream.collect(filterCollector, continuation);
                return filterResult == CoroutineSingletons.COROUTINE_SUSPENDED ? filterResult : Unit.INSTANCE;
            case 3:
                SportListCollector takeCollector = new SportListCollector(collector);
                Object takeResult = this.upstream.collect(takeCollector, continuation);
                return takeResult == CoroutineSingletons.COROUTINE_SUSPENDED ? takeResult : Unit.INSTANCE;
            case 4:
                SportListCollector sportListCollector = new SportListCollector(collector);
                Object listResult = this.upstream.collect(sportListCollector, continuation);
                return listResult == CoroutineSingletons.COROUTINE_SUSPENDED ? listResult : Unit.INSTANCE;
            default:
                SportListCollector sportDataCollector = new SportListCollector(collector);
                Object dataResult = this.upstream.collect(sportDataCollector, continuation);
                return dataResult == CoroutineSingletons.COROUTINE_SUSPENDED ? dataResult : Unit.INSTANCE;
        }
    }
}
