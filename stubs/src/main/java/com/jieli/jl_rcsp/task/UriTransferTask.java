// Stand-in for the JieLi RCSP protocol library (com.jieli.jl_rcsp, vendor, not served): sends the content behind
// a content Uri to the watch.
package com.jieli.jl_rcsp.task;

import android.content.Context;
import android.net.Uri;
import java.io.IOException;
import java.io.InputStream;

public class UriTransferTask extends TransferTask {
    private final Context context;
    private final Uri uri;

    public UriTransferTask(Context context, Uri uri, OnTransferListener listener) {
        super(listener);
        this.context = context;
        this.uri = uri;
    }

    /** Reads the Uri's content and sends it. */
    public void l() {
        running = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) throw new IOException("cannot open " + uri);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            send(out.toByteArray());
        } catch (IOException e) {
            a(e);
        }
    }
}
