// Stand-in for Firebase measurement internals that TaskRunnable (kinds 25-29) runs; no served package has them under these names.
package app.parcel;

public class t0_2 {
    public final d4_2 controller;
    public final int kind;

    public t0_2(d4_2 controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    public void U0() {
        controller.r++;
        controller.s++;
    }
}
