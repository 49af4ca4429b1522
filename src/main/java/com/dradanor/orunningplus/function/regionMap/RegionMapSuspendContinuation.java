/*
 * Holds the state of MapDownloader.downloadMap across suspension and re-enters it when resumed.
 */
package com.dradanor.orunningplus.function.regionMap;

import kotlin.coroutines.Continuation;

public final class RegionMapSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final MapDownloader this$0;

    public RegionMapSuspendContinuation(MapDownloader mapDownloader, Continuation continuation) {
        super(continuation);
        this.this$0 = mapDownloader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // All three arguments are null, so downloadMap has to take its inputs from L$0, L$1 and
        // the rest of this object.
        return this.this$0.downloadMap(null, null, null, this);
    }
}
