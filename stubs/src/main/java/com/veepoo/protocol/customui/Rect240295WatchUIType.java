// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the 240x295 watch face type.
package com.veepoo.protocol.customui;

public class Rect240295WatchUIType extends WatchUIType {
    public Rect240295WatchUIType() { super(240, 295); }
}
