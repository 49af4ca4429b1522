// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): a watch face screen type and its background size.
package com.veepoo.protocol.customui;

public class WatchUIType {
    private final int bigBitmapWidth;
    private final int bigBitmapHeight;

    protected WatchUIType(int width, int height) {
        this.bigBitmapWidth = width;
        this.bigBitmapHeight = height;
    }

    public int getBigBitmapWidth() { return bigBitmapWidth; }
    public int getBigBitmapHeight() { return bigBitmapHeight; }
}
