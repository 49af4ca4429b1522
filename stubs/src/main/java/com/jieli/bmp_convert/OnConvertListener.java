// Stand-in for the JieLi picture converter (com.jieli.bmp_convert, vendor, not served): told when the
// conversion of an image into the watch's format starts and stops.
package com.jieli.bmp_convert;

public interface OnConvertListener {
    default void onStart(String path) {}

    default void onStop(ConvertResult result, String outputPath) {}

    /** The conversion ended: whether it succeeded and the file it wrote. */
    default void onStop(boolean success, String outputPath) {}
}
