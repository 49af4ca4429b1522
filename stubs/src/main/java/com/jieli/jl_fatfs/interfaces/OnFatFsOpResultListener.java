// Stand-in for the JieLi FAT file-system library (com.jieli.jl_fatfs, vendor, not served): the result
// of one file-system operation on the watch.
package com.jieli.jl_fatfs.interfaces;

public interface OnFatFsOpResultListener<T> {
    void onResult(T result);
}
