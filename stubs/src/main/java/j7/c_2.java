// Stand-in for Firebase measurement internals that TaskRunnable (kinds 25-29) runs; no served package has them under these names.
package j7;

public class c_2 {
    public final app.parcel.d4_2 controller;

    public c_2(app.parcel.d4_2 controller) {
        this.controller = controller;
    }

    public void U0() {
        controller.r++;
        controller.s++;
    }
}
