package com.dradanor.orunningplus.bean;

/** The watch's screen size for a custom watch face (pixels) and the size of its preview image. */
public class DeviceDialInfo {
    private int width;
    private int high;
    private int previewWidth;
    private int previewHigh;

    public DeviceDialInfo(int width, int high) {
        this.width = width;
        this.high = high;
        this.previewWidth = width;
        this.previewHigh = high;
    }

    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHigh() { return high; }
    public void setHigh(int high) { this.high = high; }
    public int getPreviewWidth() { return previewWidth; }
    public void setPreviewWidth(int previewWidth) { this.previewWidth = previewWidth; }
    public int getPreviewHigh() { return previewHigh; }
    public void setPreviewHigh(int previewHigh) { this.previewHigh = previewHigh; }
}
