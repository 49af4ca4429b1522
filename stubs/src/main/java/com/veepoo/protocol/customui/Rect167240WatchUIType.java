// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the 167x240 watch face type.
package com.veepoo.protocol.customui;

public class Rect167240WatchUIType extends WatchUIType {
    public Rect167240WatchUIType() { super(167, 240); }
}
