package com.dradanor.orunningplus.function.regionMap;

import kotlin.coroutines.Continuation;

/**
 * Suspend state for requestMapFile. L$0, L$1, label and result carry the paused call between resumes.
 */
public final class RegionMapChooseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final RegionMapChooseActivity this$0;

    public RegionMapChooseContinuation(RegionMapChooseActivity regionMapChooseActivity, Continuation continuation) {
        super(continuation);
        this.this$0 = regionMapChooseActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit of label is set. requestMapFile gets null arguments, so its state comes from
        // this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.requestMapFile(null, null, this);
    }
}
