// Stand-in for Realtek OTA SDK internals that TaskRunnable (kinds 13, 14) uses; no served package has them under this name.
package j0;

/** A partition stage. */
public class b extends h0.b {
    public final e0.e manager;

    public b(e0.e manager) {
        this.manager = manager;
    }
}
