// Stand-in for Realtek OTA SDK internals that TaskRunnable (kinds 13, 14) uses; no served package has them under this name.
package e0;

import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Queue;

/** The OTA manager: the image (J), its mode (m), the stage queue (g_3) and the running state. */
public class e {
    /** The update mode: b its work mode, c its buffer check. */
    public static class Mode {
        public int b;
        public int c;
    }

    public byte[] J;
    public Mode m = new Mode();
    public boolean D;
    public int H;
    public InputStream p;
    public final Queue<Object> g_3 = new ArrayDeque<>();

    /** Resets the stage queue. */
    public void b() {
        g_3.clear();
    }

    /** Runs the queued stages; without a connected device none can run, so the queue is dropped. */
    public void c() {
        g_3.clear();
    }

    /** Aborts the running update. */
    public static void j(e manager) {
        manager.g_3.clear();
        manager.D = false;
    }
}
