// Stand-in for Firebase measurement internals that TaskRunnable (kinds 25-29) runs; no served package has them under these names.
package app.parcel;

/** The client of the measurement service; no Play services are present, so it never connects. */
public class ServiceClient {
    public Object a;

    public ServiceClient(Object scion) {
        this.a = scion;
    }

    public void d1(android.content.ComponentName name) {}

    public void S0() {}

    public void T0() {}

    /** Whether the service is connected. */
    public boolean Z0() {
        return false;
    }

    /** The app info sent with requests. */
    public Object i1(boolean withBundle) {
        return null;
    }

    /** Runs a request once connected; never connected here. */
    public void g1(Runnable request) {}
}
