package com.dradanor.orunningplus.function.regionMap;

import continuation.Continuation;

/**
 * Suspend state for uploadMap. L$0, L$1, label and result carry the paused call between resumes.
 */
public final class RegionMapChooseContinuation extends Continuation {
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
        // Only the top bit of label is set. uploadMap gets null arguments, so its state comes from
        // this object.
        this.label |= Integer.MIN_VALUE;
        return RegionMapChooseActivity.uploadMap(this.this$0, null, null, this);
    }
}
