// Stand-in for Firebase measurement internals that TaskRunnable (kinds 25-29) runs; no served package has them under these names.
package app.parcel;

import android.content.Context;

/** The measurement scion: its context, worker, logger, settings, config, identity, utils, uploader and service client. */
public class i1_2 {
    /** Runs tasks for the scion. */
    public static class Worker {
        public void b1(Runnable task) {
            task.run();
        }
    }

    /** A stored boolean. */
    public static class BoolPref {
        public boolean value;

        public void b(boolean v) {
            value = v;
        }
    }

    public static class Settings {
        public final BoolPref s = new BoolPref();
    }

    public static class Config {
        public String c;

        public boolean g1() {
            return false;
        }

        public boolean c1(String appId, z_2.Flag flag) {
            return Boolean.TRUE.equals(flag.a(null));
        }

        public long Z0(String appId, z_2.Flag flag) {
            return (Long) flag.a(null);
        }
    }

    public static class Identity {
        public Object a;

        public void S0() {}

        public void T0() {}
    }

    public static class Utils {
        /** The version of Play services; none are present. */
        public int x1() {
            return 0;
        }

        public boolean r1(String packageName, String appId) {
            return false;
        }
    }

    public static class Uploader {
        public long delay;

        public void W0(long delayMillis) {
            delay = delayMillis;
        }
    }

    public Context a;
    public Worker g = new Worker();
    public FaLogger f = new FaLogger();
    public Settings e = new Settings();
    public Config d = new Config();
    public Identity m = new Identity();
    public Utils i_2 = new Utils();
    public Uploader u = new Uploader();
    public ServiceClient client = new ServiceClient(this);

    public i1_2(Context context) {
        this.a = context;
        this.m.a = this;
    }

    public ServiceClient j() {
        return client;
    }

    private static void check(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void g(Object component) { check(component); }

    public static void e(Object component) { check(component); }

    public static void f(Object component) { check(component); }

    public static void d(Object component) { check(component); }
}
