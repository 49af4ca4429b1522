// Stand-in for Firebase measurement internals that TaskRunnable (kinds 25-29) runs; no served package has them under these names.
package app.parcel;

/** Holds a service-client holder (c). */
public class h2_2 {
    public Object c;

    public h2_2(Object holder) {
        this.c = holder;
    }
}
