// Stand-in for Realtek OTA SDK internals that TaskRunnable (kinds 13, 14) uses; no served package has them under this name.
package j0;

/** The erase stage; B and C are its shared counters. */
public class e extends h0.b {
    public static int B;
    public static int C;
    public final e0.e manager;

    public e(e0.e manager) {
        this.manager = manager;
    }
}
