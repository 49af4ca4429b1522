// Stand-in for Firebase/Play measurement internals that app.parcel.ServiceTask (kinds 0 to 6) calls; no served package has them under this name.
package app.parcel;

import android.os.RemoteException;

/** The bound measurement service. */
public interface RemoteService {
    void sendCurrentScreen(String screenName, String screenClass, long screenId, String packageName) throws RemoteException;
}
