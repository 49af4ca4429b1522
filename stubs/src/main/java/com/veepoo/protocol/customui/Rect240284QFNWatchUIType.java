// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the 240x284 watch face type.
package com.veepoo.protocol.customui;

public class Rect240284QFNWatchUIType extends WatchUIType {
    public Rect240284QFNWatchUIType() { super(240, 284); }
}
