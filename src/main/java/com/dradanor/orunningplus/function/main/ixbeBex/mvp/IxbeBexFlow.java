package com.dradanor.orunningplus.function.main.ixbeBex.mvp;

import com.dradanor.orunningplus.function.main.sport.mvp.SportDataCollector;
import com.dradanor.orunningplus.function.main.sport.mvp.SportListCollector;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Wraps an upstream flow with the collector chosen by mode, and any mode above 4 uses
 * SportDataCollector.
 */
public final class IxbeBexFlow implements Flow {
    public final int mode;
    public final Flow upstream;

    /**
     * mode is fixed at construction, so each instance always applies the same collector.
     */
    public IxbeBexFlow(Flow upstream, int mode) {
        this.mode = mode;
        this.upstream = upstream;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // COROUTINE_SUSPENDED is passed back unchanged so that the caller also suspends. Any other
        // result is replaced by Unit, because a finished collect has no value of its own.
        switch (this.mode) {
            case 0:
                SportLimitCollector limitCollector = new SportLimitCollector(collector);
                Object limitResult = this.upstream.collect(limitCollector, continuation);
                return limitResult == CoroutineSingletons.COROUTINE_SUSPENDED ? limitResult : Unit.INSTANCE;
            case 1:
                SportLimitMapCollector mapCollector = new SportLimitMapCollector(collector);
                Object mapResult = this.upstream.collect(mapCollector, continuation);
                return mapResult == CoroutineSingletons.COROUTINE_SUSPENDED ? mapResult : Unit.INSTANCE;
            case 2:
                SportLimitFilterCollector filterCollector = new SportLimitFilterCollector(collector);
                Object filterResult = this.upstream.collect(filterCollector, continuation);
                return filterResult == CoroutineSingletons.COROUTINE_SUSPENDED ? filterResult : Unit.INSTANCE;
            case 3:
                SportLimitTakeCollector takeCollector = new SportLimitTakeCollector(collector);
                Object takeResult = this.upstream.collect(takeCollector, continuation);
                return takeResult == CoroutineSingletons.COROUTINE_SUSPENDED ? takeResult : Unit.INSTANCE;
            case 4:
                SportListCollector sportListCollector = new SportListCollector(collector);
                Object listResult = this.upstream.collect(sportListCollector, continuation);
                return listResult == CoroutineSingletons.COROUTINE_SUSPENDED ? listResult : Unit.INSTANCE;
            default:
                SportDataCollector sportDataCollector = new SportDataCollector(collector);
                Object dataResult = this.upstream.collect(sportDataCollector, continuation);
                return dataResult == CoroutineSingletons.COROUTINE_SUSPENDED ? dataResult : Unit.INSTANCE;
        }
    }
}
