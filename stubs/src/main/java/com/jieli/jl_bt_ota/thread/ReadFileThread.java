// Stand-in for the JieLi OTA library (com.jieli.jl_bt_ota, vendor, not served): reads the
// upgrade file and hands its bytes, or the error, to its listener.
package com.jieli.jl_bt_ota.thread;

import com.jieli.jl_bt_ota.model.base.BaseError;

public class ReadFileThread extends Thread {
    public interface OnReadFileListener {
        default void onFinish(byte[] data) {}

        default void onError(BaseError error) {}
    }

    private final String path;
    private final OnReadFileListener listener;

    public ReadFileThread(String path, OnReadFileListener listener) {
        this.path = path;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            b(this, java.nio.file.Files.readAllBytes(new java.io.File(path).toPath()));
        } catch (java.io.IOException e) {
            a(this, new BaseError(3, 0, String.valueOf(e.getMessage())));
        }
    }

    public static void a(ReadFileThread thread, BaseError error) {
        if (thread.listener != null) thread.listener.onError(error);
    }

    public static void b(ReadFileThread thread, byte[] data) {
        if (thread.listener != null) thread.listener.onFinish(data);
    }
}
