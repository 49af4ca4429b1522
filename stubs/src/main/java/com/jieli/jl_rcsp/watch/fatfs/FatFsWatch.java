// Stand-in for the JieLi RCSP protocol library (com.jieli.jl_rcsp, vendor, not served): file operations on the
// watch's file system; hands the bytes read to the operation's callback.
package com.jieli.jl_rcsp.watch.fatfs;

import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;

public class FatFsWatch {
    @SuppressWarnings("unchecked")
    public static void a(OnWatchOpCallback<?> callback, byte[] data) {
        if (callback != null) ((OnWatchOpCallback<Object>) callback).onSuccess(data);
    }
}
