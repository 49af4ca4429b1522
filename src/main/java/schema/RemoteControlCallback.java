/*
 * Serves as a callback that reuses one owner object and one boolean across three unrelated
 * callbacks. On task completion it hands the owner, the boolean and the task to a bridge helper.
 * After a successful remote-control send it may follow up with the CAMERA type. On a success
 * result it saves the boolean in shared preferences. Each instance is useful only for the callback
 * that matches the type of owner it was built with.
 */
package schema;

import android.content.Context;
import android.content.SharedPreferences;

import async.CompleteListener;
import async.TaskHandle;
import async.TaskSource;
import asyncimpl.TaskHandleImpl;

import com.google.android.gms.internal.measurement.a4_2;
import com.huawei.agconnect.common.api.HaBridge;
import com.jieli.component.utils.ComponentUtilsAliases;
import com.dravelio.ble.conn.CRPBleConnection;
import com.dravelio.ble.conn.callback.CRPRemoteControlStateCallback;
import com.dravelio.ble.conn.type.CRPRemoteControlType;
import com.dradanor.orunningplus.manager.RingBleManager;
import com.dradanor.orunningplus.utils.LogTags;

import tasks.SuccessListener;

/**
 * One class serves three callback interfaces, and owner's type depends on which one is invoked: a
 * TaskSource for onComplete, a RingBleManager for onSendSuccess, a Context for onSuccess.
 */
public final class RemoteControlCallback implements SuccessListener, CompleteListener, CRPRemoteControlStateCallback {
    public final Object owner;
    /**
     * In onComplete it goes to the bridge helper, in onSendSuccess it decides whether the CAMERA
     * follow-up is sent, and in onSuccess it is stored under proxy_retention.
     */
    public final boolean retention;

    public RemoteControlCallback(Object owner, boolean retention) {
        this.owner = owner;
        this.retention = retention;
    }

    /**
     * Sets the same fields as the general constructor with the arguments in reverse order, typed
     * for the onSendSuccess path, which casts owner to RingBleManager.
     */
    public RemoteControlCallback(boolean retention, RingBleManager owner) {
        this.retention = retention;
        this.owner = owner;
    }

    @Override // async.CompleteListener
    public void onComplete(TaskHandle task) {
        HaBridge.f((TaskSource) this.owner, this.retention, (TaskHandleImpl) task);
    }

    @Override // com.dravelio.ble.conn.callback.CRPRemoteControlStateCallback
    public void onSendSuccess() {
        String tag = LogTags.TAG;
        StringBuilder builder = new StringBuilder("CPRRingManager sendRemoteControlState ");
        boolean retention = this.retention;
        ComponentUtilsAliases.A(builder, retention);
        // The follow-up is sent only when retention is true, and the null check skips it if the
        // manager currently holds no connection.
        if (retention) {
            CRPBleConnection connection = ((RingBleManager) this.owner).bleConnection;
            if (connection != null) {
                connection.sendRemoteControlType(CRPRemoteControlType.CAMERA);
            }
        }
    }

    @Override // tasks.SuccessListener
    public void onSuccess(Object result) {
        // Ignores result and stores only retention, using the same preferences helper that
        // DispatchTask kind 0 uses but a different key; apply schedules the write without waiting
        // for it.
        SharedPreferences.Editor edit = a4_2.h((Context) this.owner).edit();
        edit.putBoolean("proxy_retention", this.retention);
        edit.apply();
    }
}
