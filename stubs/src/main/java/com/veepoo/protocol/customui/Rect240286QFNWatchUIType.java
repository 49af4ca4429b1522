// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the 240x286 watch face type.
package com.veepoo.protocol.customui;

public class Rect240286QFNWatchUIType extends WatchUIType {
    public Rect240286QFNWatchUIType() { super(240, 286); }
}
