// Stand-in for Realtek OTA SDK internals that TaskRunnable (kinds 13, 14) uses; no served package has them under this name.
package i0;

/** The stage that checks the device. */
public class a_2 extends h0.b {
    public final e0.e manager;
    public final boolean force;

    public a_2(e0.e manager, boolean force) {
        this.manager = manager;
        this.force = force;
    }
}
