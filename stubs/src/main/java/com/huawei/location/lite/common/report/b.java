// Stand-in for Huawei location-lite SDK internals (vendor, not served) that MessageHandler (the HMS kinds) uses.
package com.huawei.location.lite.common.report;

import java.util.concurrent.atomic.AtomicBoolean;

/** The location tracker: a tells whether analytics is set up, d whether a report is pending. */
public class b {
    public final AtomicBoolean a = new AtomicBoolean(false);
    public Object b_3;
    public Object c;
    public boolean d;
    public final java.util.ArrayList<Object> reported = new java.util.ArrayList<>();

    private static final b INSTANCE = new b();

    /** The one tracker. */
    public static b c() {
        return INSTANCE;
    }

    /** Reports [data] as an event of [type] under [tag]. */
    public void d(int type, String tag, Object data) {
        reported.add(data);
    }

    /** Flushes the reports. */
    public static void g() {
    }

    /** Reports one event. */
    public void h(Object event) {
        reported.add(event);
    }
}
