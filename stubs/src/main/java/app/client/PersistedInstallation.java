// Stand-in for Play services cloud-messaging IPC internals that app.parcel.ServiceTask (kind 28 and the timeouts) calls; no served package has them under this name.
package app.client;

import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;

/** The messenger of a bound service. */
public class PersistedInstallation {
    public final Messenger messenger;

    public PersistedInstallation(IBinder binder) throws RemoteException {
        this.messenger = new Messenger(binder);
    }
}
