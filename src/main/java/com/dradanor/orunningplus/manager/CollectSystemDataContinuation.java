/*
 * Stores the paused state of AgpsManager.collectSystemData: savedArg0 to savedArg2 keep values
 * across suspension, label the pause point, result the resumed value, and this$0 the manager
 * re-entered.
 */
package com.dradanor.orunningplus.manager;

// Continuation state of AgpsManager.collectSystemData
public final class CollectSystemDataContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object savedArg0;
    Object savedArg1;
    Object savedArg2;
    int label;
    Object result;
    final AgpsManager this$0;

    public CollectSystemDataContinuation(AgpsManager agpsManager, kotlin.coroutines.Continuation<Object> continuation) {
        super(continuation);
        this.this$0 = agpsManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the coming call as a resume; the argument is null because
        // state comes from this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collectSystemData(null, this);
    }
}
