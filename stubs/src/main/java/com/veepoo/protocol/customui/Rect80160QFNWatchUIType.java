// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the 80x160 watch face type.
package com.veepoo.protocol.customui;

public class Rect80160QFNWatchUIType extends WatchUIType {
    public Rect80160QFNWatchUIType() { super(80, 160); }
}
