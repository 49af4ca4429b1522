// Stand-in for Play services cloud-messaging IPC internals that app.parcel.ServiceTask (kind 28 and the timeouts) and app.message.MessageHandler (its messenger kind) call; no served package has them under this name.
package app.ipc;

import com.google.android.gms.cloudmessaging.zzt;
import com.google.android.gms.tasks.TaskCompletionSource;

/** One request waiting for its answer (type 0: one-way, answered by an ack); result completes with the answer or the error. */
public class PendingRequest {
    public final int requestId;
    public final int type;
    public final TaskCompletionSource<Object> result = new TaskCompletionSource<>();

    public PendingRequest(int requestId, int type) {
        this.requestId = requestId;
        this.type = type;
    }

    public void complete(Object answer) {
        result.trySetResult(answer);
    }

    public void completeWithError(zzt error) {
        result.trySetException(error);
    }
}
