// Stand-in for the JieLi FAT file entry (com.jieli.jl_fatfs, vendor, not served): a file on the watch.
package com.jieli.jl_fatfs.model;

public class FatFile {
    private final String path;
    private final long size;

    public FatFile(String path, long size) {
        this.path = path;
        this.size = size;
    }

    public String getPath() { return path; }
    public String getName() { int i = path.lastIndexOf('/'); return i < 0 ? path : path.substring(i + 1); }
    public long getSize() { return size; }
    @Override public String toString() { return path; }
}
