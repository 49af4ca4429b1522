/*
 * Resumes a suspended pushDialFile by storing the incoming result and calling pushDialFile again
 * with this continuation and a null first argument.
 */
package com.dradanor.orunningplus.manager;

/** Continuation state for the suspending pushDialFile call. */
public final class ResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int label;
    Object result;
    final MelriTecDeviceManager this$0;

    public ResumeContinuation(MelriTecDeviceManager melriTecDeviceManager, kotlin.coroutines.Continuation<Object> $completion) {
        super($completion);
        this.this$0 = melriTecDeviceManager;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit of label and leaves its low bits
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.pushDialFile(null, this);
    }
}
