// Stand-in for Realtek OTA SDK internals that TaskRunnable (kinds 13, 14) uses; no served package has them under this name.
package h0;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

/** An OTA stage: its name (a), command (k), progress weight (l), state (s) and retry count (u). */
public class b {
    /** The buffer check of the running update. */
    public static int v;

    public String a;
    public int k;
    public int l;
    public int s;
    public int u;
    public int z;
    public int A;
    public int B;
    public final EnumMap<c_2, List<b>> next = new EnumMap<>(c_2.class);

    /** Adds a stage that follows this one in the given mode. */
    public void c(c_2 mode, b stage) {
        List<b> list = next.get(mode);
        if (list == null) {
            list = new ArrayList<>();
            next.put(mode, list);
        }
        list.add(stage);
    }
}
