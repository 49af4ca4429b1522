// Stand-in for Firebase measurement internals that TaskRunnable (kinds 25-29) runs; no served package has them under these names.
package app.parcel;

public class z0_2 {
    public final d4_2 controller;

    public z0_2(d4_2 controller) {
        this.controller = controller;
    }
}
