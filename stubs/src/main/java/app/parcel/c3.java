// Stand-in for Firebase measurement internals that TaskRunnable (kinds 25-29) runs; no served package has them under these names.
package app.parcel;

/** A request to the service client; it runs only when connected, which never happens here. */
public class c3 implements Runnable {
    public final ServiceClient client;
    public final int kind;

    public c3(ServiceClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        client.g1(this);
    }
}
