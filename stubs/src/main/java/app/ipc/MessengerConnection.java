// Stand-in for Play services cloud-messaging IPC internals that app.parcel.ServiceTask (kind 28 and the timeouts) calls; no served package has them under this name.
package app.ipc;

import android.util.SparseArray;

import app.client.PersistedInstallation;

import com.google.android.gms.cloudmessaging.zzt;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/** The connection to the messaging service with the requests waiting on it (state 0 idle, 2 connected). */
public class MessengerConnection {
    /** The client the connection belongs to; its executor runs the connection's tasks. */
    public static class Client {
        public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    }

    public final Client client;
    public PersistedInstallation messenger;
    public int state;
    public final SparseArray<PendingRequest> pendingRequests = new SparseArray<>();

    public MessengerConnection(Client client) {
        this.client = client;
    }

    /** Fails every waiting request with the message and drops the connection. */
    public synchronized void fail(int code, String message) {
        for (int k = 0; k < pendingRequests.size(); k++) {
            pendingRequests.valueAt(k).completeWithError(new zzt(message, null));
        }
        pendingRequests.clear();
        messenger = null;
        state = 0;
    }

    /** Drops the connection when no request waits on it. */
    public synchronized void releaseIfIdle() {
        if (state == 2 && pendingRequests.size() == 0) {
            messenger = null;
            state = 0;
        }
    }
}
