// Stand-in for Firebase measurement internals that TaskRunnable (kinds 25-29) runs; no served package has them under these names.
package app.parcel;

import java.util.concurrent.atomic.AtomicBoolean;

/** The upload controller: its stores and components, made by TaskRunnable kind 29. */
public class d4_2 {
    /** The thread check. */
    public static class Checker {
        public void S0() {}
    }

    /** The config the metadata is written to (d). */
    public static class Config2 {
        public Object d;
    }

    private final Checker checker = new Checker();
    private final Config2 config = new Config2();
    private final FaLogger logger = new FaLogger();

    public Object a;
    public z0_2 k;
    public j7.k_2 c;
    public g3_2 i_2;
    public Object f_2;
    public t0_2 h_2;
    public t3_2 e;
    public v0_2 d;
    public int r;
    public int s;
    public final AtomicBoolean m = new AtomicBoolean(false);

    public Checker q() {
        return checker;
    }

    public Config2 d0() {
        return config;
    }

    public FaLogger m() {
        return logger;
    }

    /** Checks a component was created. */
    public static void T(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload component not created");
        }
    }

    /** Starts the next upload; without Play services nothing is uploaded. */
    public void L() {}
}
