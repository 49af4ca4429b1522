// Stand-in for the SiFli watchface service (vendor SDK, not served) whose callbacks TaggedAdapter runs: it holds the
// transfer state the callbacks set; no watch is connected, so no responses arrive.
package com.sifli.watchfacelibrary;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import java.util.ArrayList;

public class SifliWatchfaceService extends Service {
    /** Bytes sent, total bytes and the last progress percent of the running transfer. */
    public static long C;
    public static long D;
    public static int E;

    /** The serial channel. */
    public Channel a = new Channel();
    /** Packet length. */
    public int b = 4096;
    /** A response arrived. */
    public boolean c;
    /** The last result code and index. */
    public int d_3;
    public int e;
    /** Registered / link ready. */
    public boolean f;
    public boolean g;
    /** The lock the transfer waits on. */
    public final Object h = new Object();
    /** The transfer state. */
    public int i;
    /** Models that need short packets. */
    public ArrayList<String> m = new ArrayList<>();
    /** Protocol version, resume state and resume count. */
    public int q;
    public int t;
    public int u;
    /** The last response payload. */
    public byte[] last;
    public final ArrayList<String> log = new ArrayList<>();

    public static class Channel {
        public Object b;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Writes a line to the transfer log. */
    public void d(String line) {
        log.add(line);
    }

    /** Marks the link ready. */
    public void k() {
        g = true;
    }

    private static void respond(SifliWatchfaceService service, byte[] bytes) {
        service.last = bytes;
        service.c = true;
        synchronized (service.h) {
            service.h.notifyAll();
        }
    }

    public static void e(SifliWatchfaceService service, byte[] bytes) { respond(service, bytes); }

    public static void g(SifliWatchfaceService service, byte[] bytes) { respond(service, bytes); }

    public static void h(SifliWatchfaceService service, byte[] bytes) { respond(service, bytes); }

    public static void j(SifliWatchfaceService service, byte[] bytes) { respond(service, bytes); }
}
