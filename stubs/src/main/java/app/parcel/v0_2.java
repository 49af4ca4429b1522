// Stand-in for Firebase measurement internals that TaskRunnable (kinds 25-29) runs; no served package has them under these names.
package app.parcel;

/** Runs the next upload of its controller (a). */
public class v0_2 {
    public final d4_2 a;

    public v0_2(d4_2 controller) {
        this.a = controller;
    }
}
