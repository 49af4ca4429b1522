// Stand-in for Firebase measurement internals that TaskRunnable (kinds 25-29) runs; no served package has them under these names.
package app.parcel;

/** A background event: when it happened (a, b) and the session it belongs to (c.c). */
public class l3_2 {
    public static class Holder {
        public Object c;

        public Holder(Object session) {
            this.c = session;
        }
    }

    public long a;
    public long b;
    public Holder c;

    public l3_2(Holder holder, long timestamp, long elapsed) {
        this.c = holder;
        this.a = timestamp;
        this.b = elapsed;
    }
}
