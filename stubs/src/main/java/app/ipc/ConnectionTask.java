// Stand-in for Play services cloud-messaging IPC internals that app.parcel.ServiceTask (kind 28 and the timeouts) calls; no served package has them under this name.
package app.ipc;

/** Sends the requests queued on a connection (kind 0); this build queues none. */
public class ConnectionTask implements Runnable {
    public final MessengerConnection connection;
    public final int kind;

    public ConnectionTask(MessengerConnection connection, int kind) {
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("Play services cloud-messaging internals are not part of this build");
    }
}
