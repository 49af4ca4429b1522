/*
 * Saves the paused state of AgpsManager.collectSystemDataWithDevice: savedArg0 to savedArg3 carry
 * values across suspension, label the pause point, result the resumed value, and this$0 the
 * manager called again.
 */
package com.dradanor.orunningplus.manager;

// Continuation state of AgpsManager.collectSystemDataWithDevice
public final class CollectSystemDataWithDeviceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object savedArg0;
    Object savedArg1;
    Object savedArg2;
    Object savedArg3;
    int label;
    Object result;
    final AgpsManager this$0;

    public CollectSystemDataWithDeviceContinuation(AgpsManager agpsManager, kotlin.coroutines.Continuation<Object> continuation) {
        super(continuation);
        this.this$0 = agpsManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // label's sign bit marks the re-entry below as a resume rather than a new call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collectSystemDataWithDevice(null, this);
    }
}
