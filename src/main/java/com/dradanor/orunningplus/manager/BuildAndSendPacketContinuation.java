/*
 * Keeps the suspended state of AgpsManager.buildAndSendPacket between resumptions: label marks
 * where the method paused, result holds the value it resumes with, and this$0 is the manager to
 * call back into.
 */
package com.dradanor.orunningplus.manager;

// Continuation state of AgpsManager.buildAndSendPacket
public final class BuildAndSendPacketContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int label;
    Object result;
    final AgpsManager this$0;

    public BuildAndSendPacketContinuation(AgpsManager agpsManager, kotlin.coroutines.Continuation<Object> continuation) {
        super(continuation);
        this.this$0 = agpsManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on label before the call so the re-entered method can tell a resume
        // from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.buildAndSendPacket(null, this);
    }
}
