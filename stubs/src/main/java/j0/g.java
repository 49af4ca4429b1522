// Stand-in for Realtek OTA SDK internals that TaskRunnable (kinds 13, 14) uses; no served package has them under this name.
package j0;

/** The write stage; B is its shared counter. */
public class g extends h0.b {
    public static int B;
    public final e0.e manager;

    public g(e0.e manager) {
        this.manager = manager;
    }
}
