// Stand-in for Realtek OTA SDK internals that TaskRunnable (kinds 13, 14) uses; no served package has them under this name.
package j0;

/** A numbered stage. */
public class a_2 extends h0.b {
    public final e0.e manager;
    public final int index;

    public a_2(e0.e manager, int index) {
        this.manager = manager;
        this.index = index;
    }
}
