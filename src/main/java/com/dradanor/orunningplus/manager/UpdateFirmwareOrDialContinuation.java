/*
 * Holds the paused state of MelriTecDeviceManager.updateFirmwareOrDial: savedArg0 keeps a value
 * across suspension, label the pause point, result the resumed value, and this$0 the manager.
 */
package com.dradanor.orunningplus.manager;

// Continuation state of MelriTecDeviceManager.updateFirmwareOrDial
public final class UpdateFirmwareOrDialContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object savedArg0;
    int label;
    Object result;
    final MelriTecDeviceManager this$0;

    public UpdateFirmwareOrDialContinuation(MelriTecDeviceManager melriTecDeviceManager, kotlin.coroutines.Continuation<Object> continuation) {
        super(continuation);
        this.this$0 = melriTecDeviceManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes false and null for the arguments; the state needed to continue is
        // carried by this object.
        return this.this$0.updateFirmwareOrDial(false, null, this);
    }
}
