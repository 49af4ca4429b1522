// Stand-in for Firebase measurement internals that TaskRunnable (kinds 25-29) runs; no served package has them under these names.
package app.parcel;

/** A component holding the last upload timestamp (h). */
public class g3_2 {
    public static class Timestamp {
        private long value;

        public long a() {
            return value;
        }

        public void b(long v) {
            value = v;
        }
    }

    public final d4_2 controller;
    public final Timestamp h = new Timestamp();

    public g3_2(d4_2 controller) {
        this.controller = controller;
    }

    public void U0() {
        controller.r++;
        controller.s++;
    }
}
