// Stand-in for Firebase/Play measurement internals that app.parcel.ServiceTask (kinds 0 to 6) calls; no served package has them under this name.
package app.parcel;

/** The service connection of a RemoteServiceClient. */
public class RemoteServiceConnection {
    public final RemoteServiceClient client;

    public RemoteServiceConnection(RemoteServiceClient client) {
        this.client = client;
    }
}
