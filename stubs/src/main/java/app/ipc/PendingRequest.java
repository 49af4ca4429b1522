// Stand-in for Play services cloud-messaging IPC internals that app.parcel.ServiceTask (kind 28 and the timeouts) calls; no served package has them under this name.
package app.ipc;

import com.google.android.gms.cloudmessaging.zzt;
import com.google.android.gms.tasks.TaskCompletionSource;

/** One request waiting for its answer; result completes with the answer or the error. */
public class PendingRequest {
    public final int requestId;
    public final TaskCompletionSource<Object> result = new TaskCompletionSource<>();

    public PendingRequest(int requestId) {
        this.requestId = requestId;
    }

    public void completeWithError(zzt error) {
        result.trySetException(error);
    }
}
