// Stand-in for Firebase measurement internals that TaskRunnable (kinds 25-29) runs; no served package has them under these names.
package app.parcel;

public class t3_2 {
    public final d4_2 controller;

    public t3_2(d4_2 controller) {
        this.controller = controller;
    }

    public void U0() {
        controller.r++;
        controller.s++;
    }
}
