// Stand-in for Firebase measurement internals that TaskRunnable (kinds 25-29) runs; no served package has them under these names.
package app.parcel;

/** The session tracker: a the scion, d whether the app is in the background, f the engagement tracker. */
public class o3_2 {
    public static class Engagement {
        /** The upload task: c() cancels it. */
        public static class Task {
            public void c() {}
        }

        public final Task c = new Task();
        public long lastMillis;

        public void a(boolean foreground, boolean force, long elapsedMillis) {
            lastMillis = elapsedMillis;
        }
    }

    public Object a;
    public boolean d;
    public final Engagement f = new Engagement();

    public o3_2(Object scion) {
        this.a = scion;
    }

    public void S0() {}
}
