/*
 * Builds and starts a reactive pipeline inside its constructor, over three event sources taken
 * from EventStreams. The sources are combined and merged, filtered, moved onto the work scheduler,
 * mapped with a StreamMapper, then moved onto the result scheduler and handed to a
 * DispatchingListener that holds this object. The constructor also requests a service key, with a
 * success callback on the given executor. The data source, listener and executor fields stay
 * available to those callbacks, and started begins false.
 */
package app.sync;

import checks.Validation;

import com.dradanor.orunningplus.function.trajectory.MessageDisplay;
import com.dradanor.orunningplus.manager.TaskDispatcher;

import filters.EventFilter;

import fusion.ScalarSupplier;

import identity.ServiceKey;
import identity.ServiceKeyClient;

import io.reactivex.internal.operators.flowable.f1_2;

import java.util.concurrent.Executor;

import messaging.DataSource;
import messaging.EventListeners;
import messaging.EventStreams;
import messaging.SchedulerPair;
import messaging.StreamMapper;

import reactive.EventFlow;
import reactive.TaskScheduler;

import streams.EventPublisher;

public final class SourceCombiner {
    public final EventListeners listener;
    public final DataSource dataSource;
    public final Executor executor;
    public boolean started;
    public MessageDisplay subscription;

    public SourceCombiner(
            EventStreams config,
            ServiceKey phoneserviceKey,
            DataSource dataSource,
            EventListeners listener,
            Executor executor) {
        this.started = false;
        this.dataSource = dataSource;
        this.listener = listener;
        this.executor = executor;
        ((ServiceKeyClient) phoneserviceKey).requestKey().addSuccessListener(executor, new TaskDispatcher(12));
        f1_2 source1 = config.firstEvents;
        f1_2 source2 = config.eventHub.events;
        f1_2 source3 = config.lastEvents;
        int bufferSize = EventFlow.bufferSize;
        // All three sources are checked before any operator is built, so a missing source fails
        // with a message that names it.
        Validation.requireNonNull(source1, "source1 is null");
        Validation.requireNonNull(source2, "source2 is null");
        Validation.requireNonNull(source3, "source3 is null");
        // Merge the three event sources into one stream.
        EventPublisher[] sources = {source1, source2, source3};
        EventFlow combined = new io.reactivex.internal.operators.flowable.a0_2(sources, 1);
        // The 3 passed here equals the number of sources in the array.
        EventFlow merged = combined.mergeMap(Validation.defaultMapper, 3, bufferSize);
        EventFlow filtered = new io.reactivex.internal.operators.flowable.u_2(merged, new EventFilter(18));
        SchedulerPair schedulers = config.schedulers;
        TaskScheduler workScheduler = schedulers.workScheduler;
        Validation.requireNonNull(workScheduler, "scheduler is null");
        // bufferSize is shared by both scheduler hops and is checked before each hop uses it.
        Validation.verifyPositive(bufferSize, "bufferSize");
        EventFlow observed = new io.reactivex.internal.operators.flowable.i0_2(filtered, workScheduler, bufferSize);
        StreamMapper mapper = new StreamMapper(config, 1);
        Validation.verifyPositive(2, "prefetch");
        EventFlow mapped;
        // A scalar source is mapped right away.
        if ((Object) observed instanceof ScalarSupplier) {
            Object value = ((ScalarSupplier) (Object) observed).call();
            mapped = value == null
                    ? io.reactivex.internal.operators.flowable.z_2.b
                    : new io.reactivex.internal.operators.flowable.p_2(1, value, mapper);
        } else {
            mapped = new io.reactivex.internal.operators.flowable.h(observed, mapper);
        }
        TaskScheduler resultScheduler = schedulers.resultScheduler;
        Validation.requireNonNull(resultScheduler, "scheduler is null");
        Validation.verifyPositive(bufferSize, "bufferSize");
        // This second hop moves mapped results onto resultScheduler, so work runs on workScheduler
        // while delivery happens on resultScheduler.
        EventFlow delivered = new io.reactivex.internal.operators.flowable.i0_2(mapped, resultScheduler, bufferSize);
        // Subscribing here starts the pipeline as part of construction, with the listener
        // receiving this combiner.
        delivered.subscribe(
                new io.reactivex.internal.subscribers.c_2(
                        new com.dradanor.orunningplus.function.regionMap.DispatchingListener(this, 25)));
    }
}
