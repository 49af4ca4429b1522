// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the 135x240 watch face type.
package com.veepoo.protocol.customui;

public class Rect135240WatchUIType extends WatchUIType {
    public Rect135240WatchUIType() { super(135, 240); }
}
