// Stand-in for Realtek (Realsil) DFU SDK internals that app.device.protocol.ImageSelector reads
// (a: bit number of the image, d: its version on the device); // no served package has them under this name.
package com.realsil.sdk.dfu.model;

public class ImageVersionInfo {
    public int a;
    public long d;
}
