// Stand-in for the JieLi FAT file-system library (com.jieli.jl_fatfs, vendor, not served): the
// progress of writing one file to the watch (result 0 is success).
package com.jieli.jl_fatfs.interfaces;

public interface OnFatFileProgressListener {
    default void onStart(String path) {}

    default void onProgress(float progress) {}

    default void onStop(int result) {}
}
