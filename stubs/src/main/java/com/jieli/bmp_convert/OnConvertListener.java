// Stand-in for the JieLi picture converter (com.jieli.bmp_convert, vendor, not served): told when the
// conversion of an image into the watch's format starts and stops.
package com.jieli.bmp_convert;

public interface OnConvertListener {
    default void onStart(String path) {}

    default void onStop(ConvertResult result, String outputPath) {}
}
