// Stand-in for Firebase measurement internals that TaskRunnable (kinds 25-29) runs; no served package has them under these names.
package app.parcel;

/** Sends the app info to the service; it runs only when connected, which never happens here. */
public class z2_2 implements Runnable {
    public final ServiceClient client;
    public final Object appInfo;
    public final int kind;

    public z2_2(ServiceClient client, Object appInfo, int kind) {
        this.client = client;
        this.appInfo = appInfo;
        this.kind = kind;
    }

    @Override
    public void run() {}
}
