// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the 172x320 watch face type.
package com.veepoo.protocol.customui;

public class Rect172320WatchUIType extends WatchUIType {
    public Rect172320WatchUIType() { super(172, 320); }
}
