/*
 * Keeps the paused state of MelriTecDeviceManager.runSyncAfterConnect: savedArg0 carries a value
 * across suspension, label the pause point, result the resumed value.
 */
package com.dradanor.orunningplus.manager;

// Continuation state of MelriTecDeviceManager.runSyncAfterConnect
public final class RunSyncAfterConnectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object savedArg0;
    int label;
    Object result;
    final MelriTecDeviceManager this$0;

    public RunSyncAfterConnectContinuation(MelriTecDeviceManager melriTecDeviceManager, kotlin.coroutines.Continuation<Object> continuation) {
        super(continuation);
        this.this$0 = melriTecDeviceManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The method is static, so the manager is passed explicitly along with this continuation;
        // label's sign bit marks the call as a resume.
        return MelriTecDeviceManager.runSyncAfterConnect(this.this$0, this);
    }
}
