/*
 * Adapts one object to many callback and future interfaces, so a single small class can carry a
 * call from any of them to a static helper elsewhere. The constructor stores a kind code, a target
 * and a payload, and nothing is changed afterwards. Each interface method switches on kind and
 * passes target, payload and its own argument to one helper, casting each value to the type that
 * helper expects. Only the method of the interface the instance was handed to is expected to run,
 * so the kind must match that interface.
 */
package schema;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;
import android.os.RemoteException;

import androidx.collection.ArrayMap;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.health.platform.client.impl.ServiceBackedHealthDataClient;
import androidx.health.platform.client.impl.ipc.RemoteFutureOperation;
import androidx.health.platform.client.proto.RequestProto;
import androidx.health.platform.client.request.DeleteDataRangeRequest;
import androidx.health.platform.client.request.DeleteDataRequest;
import androidx.health.platform.client.request.ReadDataRangeRequest;
import androidx.health.platform.client.request.ReadDataRequest;
import androidx.health.platform.client.service.IHealthDataService;
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt;
import androidx.work.WorkerKt;
import androidx.work.rxjava3.RxWorker;

import com.crrepa.ble.conn.callback.CRPJieliDfuPackageLengthCallback;
import com.google.firebase.messaging.EnhancedIntentService;
import com.jieli.bluetooth_connect.bean.ErrorInfo;
import com.jieli.bluetooth_connect.interfaces.listener.OnBtBleListener;
import com.jieli.bluetooth_connect.interfaces.listener.OnBtDevicePairListener;
import com.jieli.bluetooth_connect.tool.BaseCbManager;
import com.jieli.bluetooth_connect.tool.BleEventCbManager;
import com.jieli.bluetooth_connect.tool.BtPairEventCbManager;
import com.jieli.jl_rcsp.interfaces.rcsp.OnRcspCallback;
import com.jieli.jl_rcsp.interfaces.rcsp.OnRcspEventListener;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.model.device.DevStorageInfo;
import com.jieli.jl_rcsp.model.device.EqPresetInfo;
import com.jieli.jl_rcsp.model.device.LightControlInfo;
import com.jieli.jl_rcsp.model.device.PlayModeInfo;
import com.jieli.jl_rcsp.model.device.health.HealthData;
import com.jieli.jl_rcsp.model.device.health.HealthSettingInfo;
import com.jieli.jl_rcsp.tool.callback.BaseCallbackManager;
import com.jieli.jl_rcsp.tool.callback.RcspCallbackManager;
import com.jieli.jl_rcsp.tool.callback.RcspEventListenerManager;

import app.dispatch3.Dispatcher;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

/**
 * All state is final and set once, so an instance can be handed to several threads without extra
 * locking. Any kind value that no case lists falls to the default branch of whichever method runs.
 */
public final class CallbackAdapter
        implements tasks.TaskCompleteListener,
                   tasks.TaskContinuation,
                   RemoteFutureOperation,
                   CallbackToFutureAdapter.Resolver,
                   com.crrepa.a0.a_2,
                   CRPJieliDfuPackageLengthCallback,
                   taskflow.CompleteListener,
                   BaseCbManager.CallbackImpl,
                   BaseCallbackManager.CallbackImpl {

    /**
     * Chooses the branch in every switch below; the values in use are 2 to 9, 11, 12, 15, 17, 19
     * and 21 to 28, each read by one method only.
     */
    public final int kind;
    /**
     * First argument passed to the chosen helper, usually the object that owns the work, such as a
     * client, worker, manager or device.
     */
    public final Object target;
    /**
     * Second argument passed to the chosen helper, the request, file, event data or latch that
     * belongs to the call.
     */
    public final Object payload;

    public CallbackAdapter(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Returns whatever the chosen helper returns, which the future adapter uses as a tag for the
     * future it builds around the completer.
     */
    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (kind) {
            case 11:
                return CoroutineAdapterKt.a((kotlinx.coroutines.f0_2) target, payload, completer);
            case 12:
                return WorkerKt.c((Executor) target, (Function0) payload, completer);
            default:
                // Any kind other than 11 or 12 reaches this branch, so target must be an RxWorker
                // and payload a Single, or the casts throw ClassCastException.
                return RxWorker.b((RxWorker) target, (io.reactivex.rxjava3.core.Single) payload, completer);
        }
    }

    /**
     * Runs one health data request against the bound service; the helper is expected to settle the
     * given future with the result or error, and a RemoteException from the remote call passes
     * straight through.
     */
    @Override
    public void execute(Object service, com.google.common.util.concurrent.y_2 future) throws RemoteException {
        switch (kind) {
            case 2:
                ServiceBackedHealthDataClient.q((ServiceBackedHealthDataClient) target, (RequestProto.GetChangesRequest) payload, (IHealthDataService) service, future);
                return;
            case 3:
                ServiceBackedHealthDataClient.r((ServiceBackedHealthDataClient) target, (RequestProto.GetChangesTokenRequest) payload, (IHealthDataService) service, future);
                return;
            case 4:
                ServiceBackedHealthDataClient.n((ServiceBackedHealthDataClient) target, (RequestProto.AggregateDataRequest) payload, (IHealthDataService) service, future);
                return;
            case 5:
                ServiceBackedHealthDataClient.m((ServiceBackedHealthDataClient) target, (DeleteDataRequest) payload, (IHealthDataService) service, future);
                return;
            case 6:
                ServiceBackedHealthDataClient.k((ServiceBackedHealthDataClient) target, (DeleteDataRangeRequest) payload, (IHealthDataService) service, future);
                return;
            case 7:
                ServiceBackedHealthDataClient.j((ServiceBackedHealthDataClient) target, (RequestProto.RegisterForDataNotificationsRequest) payload, (IHealthDataService) service, future);
                return;
            case 8:
                ServiceBackedHealthDataClient.h((ServiceBackedHealthDataClient) target, (ReadDataRangeRequest) payload, (IHealthDataService) service, future);
                return;
            case 9:
                ServiceBackedHealthDataClient.p((ServiceBackedHealthDataClient) target, (RequestProto.UnregisterFromDataNotificationsRequest) payload, (IHealthDataService) service, future);
                return;
            // Kinds 2 to 9 pick the request type above; kind 10 or any unlisted value arrives
            // here, treating payload as a ReadDataRequest.
            default:
                ServiceBackedHealthDataClient.l((ServiceBackedHealthDataClient) target, (ReadDataRequest) payload, (IHealthDataService) service, future);
                return;
        }
    }

    /**
     * The finished task is not read at all; the intent kept in payload is handed to the service
     * stored as target.
     */
    @Override
    public void onTaskComplete(tasks.InstallationTask task) {
        int ignored = EnhancedIntentService.f;
        ((EnhancedIntentService) target).a((Intent) payload);
    }

    /**
     * Drops the entry stored under key once the task ends, for success and failure alike, because
     * nothing here looks at the outcome.
     */
    @Override
    public Object then(tasks.InstallationTask task) {
        Dispatcher dispatcher = (Dispatcher) target;
        String key = (String) payload;
        // Holds the dispatcher's monitor during the removal, so it cannot interleave with other
        // code that locks the same dispatcher around that map.
        synchronized (dispatcher) {
            ((ArrayMap) dispatcher.secondary).remove(key);
        }
        // Returns the same task unchanged, so whatever is chained after this step sees the
        // original result or failure.
        return task;
    }

    /**
     * Forwards the reported free size together with the stored file, so the helper can compare the
     * two.
     */
    @Override
    public void onAvailableSize(int size) {
        com.crrepa.a0.b.a((com.crrepa.a0.b) target, (File) payload, size);
    }

    /**
     * Called by a callback manager once for each registered listener, passing the stored event
     * data to that listener.
     */
    @Override
    public void onCallback(Object listener) {
        switch (kind) {
            case 19:
                // Kind 19 delivers a characteristic event for the stored GATT connection; every
                // other kind is treated as a pairing event.
                BleEventCbManager.c((BluetoothGatt) target, (BluetoothGattCharacteristic) payload, (OnBtBleListener) listener);
                return;
            default:
                BtPairEventCbManager.c((BluetoothDevice) target, (ErrorInfo) payload, (OnBtDevicePairListener) listener);
        }
    }

    /**
     * Runs when a task flow finishes and hands the finished result to the helper as a
     * TaskResultImpl.
     */
    @Override
    public void onComplete(taskflow.TaskResult task) {
        switch (kind) {
            case 17:
                com.huawei.agconnect.appmessaging.internal.c_2.b((com.huawei.agconnect.appmessaging.internal.c_2) target, (taskflow.TaskSource) payload, (taskimpl.TaskResultImpl) task);
                return;
            default:
                // Here target is the TaskSource and payload is a latch, whereas kind 17 keeps the
                // owner in target and the source in payload.
                com.huawei.agconnect.appmessaging.internal.c_2.d((taskflow.TaskSource) target, (CountDownLatch) payload, (taskimpl.TaskResultImpl) task);
                return;
        }
    }

    /**
     * Kind 15 sends the reported length and the stored file to one helper, and every other kind
     * sends them to the other.
     */
    @Override
    public void onPackageLength(int length) {
        switch (kind) {
            case 15:
                com.crrepa.j0.b.b((com.crrepa.j0.b) target, (File) payload, length);
                return;
            default:
                com.crrepa.y0.a_2.b((com.crrepa.y0.a_2) target, (File) payload, length);
        }
    }

    /**
     * Called once for each registered listener, passing it a per-device event; kinds 21 and 22
     * post to RCSP callbacks, the rest to event listeners.
     */
    @Override
    public void onPost(Object callback) {
        switch (kind) {
            case 21:
                RcspCallbackManager.a((BluetoothDevice) target, (BaseError) payload, (OnRcspCallback) callback);
                return;
            case 22:
                // Kinds 21 and 22 reach helpers with one name, and the cast payload type, error
                // object or raw bytes, decides which overload runs.
                RcspCallbackManager.a((BluetoothDevice) target, (byte[]) payload, (OnRcspCallback) callback);
                return;
            case 23:
                RcspEventListenerManager.a((BluetoothDevice) target, (String) payload, (OnRcspEventListener) callback);
                return;
            case 24:
                RcspEventListenerManager.a((BluetoothDevice) target, (HealthSettingInfo) payload, (OnRcspEventListener) callback);
                return;
            case 25:
                RcspEventListenerManager.a((BluetoothDevice) target, (EqPresetInfo) payload, (OnRcspEventListener) callback);
                return;
            case 26:
                RcspEventListenerManager.a((BluetoothDevice) target, (HealthData) payload, (OnRcspEventListener) callback);
                return;
            case 27:
                RcspEventListenerManager.a((BluetoothDevice) target, (LightControlInfo) payload, (OnRcspEventListener) callback);
                return;
            case 28:
                RcspEventListenerManager.a((BluetoothDevice) target, (PlayModeInfo) payload, (OnRcspEventListener) callback);
                return;
            default:
                // Kinds 23 to 28 pick the event type; kind 29 or any unlisted value arrives here
                // with payload treated as storage info.
                RcspEventListenerManager.a((BluetoothDevice) target, (DevStorageInfo) payload, (OnRcspEventListener) callback);
        }
    }
}
