// Stand-in for the SiFli watchface service of the other SiFli SDK version (vendor, not served) whose callbacks
// WatchfaceCallbacks runs: it holds the transfer state the callbacks set; no watch is connected, so no responses arrive.
package com.sifli.watchfacelibrary;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import com.sifli.serialtransport.serialTransService;
import java.util.ArrayList;

public class SifliWFService extends Service {
    /** Bytes sent in the running transfer. */
    public static long l;

    /** The serial link: its service. */
    public Link a = new Link();
    /** The serial channel: its service. */
    public Link b = new Link();
    /** The lock the transfer waits on. */
    public final Object d = new Object();
    /** The last result code and index. */
    public int e;
    public int i;
    /** The last response payload. */
    public byte[] last;
    public final ArrayList<String> log = new ArrayList<>();

    public static class Link {
        public serialTransService service = new serialTransService();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Writes a line to the transfer log. */
    public void a(String line) {
        log.add(line);
    }

    private static void respond(SifliWFService service, byte[] bytes) {
        service.last = bytes;
        synchronized (service.d) {
            service.d.notifyAll();
        }
    }

    public static void b(SifliWFService service, byte[] bytes) { respond(service, bytes); }

    public static void c(SifliWFService service, byte[] bytes) { respond(service, bytes); }

    public static void d(SifliWFService service, byte[] bytes) { respond(service, bytes); }

    public static void e(SifliWFService service, byte[] bytes) { respond(service, bytes); }
}
