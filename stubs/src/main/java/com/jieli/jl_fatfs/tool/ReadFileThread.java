// Stand-in for the JieLi FAT file-system library (com.jieli.jl_fatfs, vendor, not served): reading a
// file from the watch; the bytes read go to its listener.
package com.jieli.jl_fatfs.tool;

public class ReadFileThread {
    public interface OnReadListener {
        void onRead(byte[] data);
    }

    private final OnReadListener listener;

    public ReadFileThread(OnReadListener listener) {
        this.listener = listener;
    }

    /** Bytes arrived from the watch. */
    public void a(byte[] data) {
        if (listener != null) listener.onRead(data);
    }
}
