// Stand-in for Firebase/Play measurement internals that app.parcel.ServiceTask (kinds 0 to 6) calls; no served package has them under this name.
package app.parcel;

import android.content.ComponentName;

import java.util.concurrent.ScheduledExecutorService;

/** The client of the bound measurement service; Play services are not present, so service stays null. */
public class RemoteServiceClient {
    public final Object host;
    public RemoteService service;
    public ScheduledExecutorService scheduler;
    public int connectAttempts;

    public RemoteServiceClient(Object host) {
        this.host = host;
    }

    public void afterServiceCall() {
    }

    /** Tries to bind again; there is no service to bind to in this build. */
    public void retryConnection() {
        connectAttempts++;
    }

    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }
}
