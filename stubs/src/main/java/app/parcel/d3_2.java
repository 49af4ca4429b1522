// Stand-in for Firebase measurement internals that TaskRunnable (kinds 25-29) runs; no served package has them under these names.
package app.parcel;

/** Holds the service client (c). */
public class d3_2 {
    public ServiceClient c;

    public d3_2(ServiceClient client) {
        this.c = client;
    }
}
