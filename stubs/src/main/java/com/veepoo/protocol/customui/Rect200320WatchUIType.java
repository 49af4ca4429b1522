// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the 200x320 watch face type.
package com.veepoo.protocol.customui;

public class Rect200320WatchUIType extends WatchUIType {
    public Rect200320WatchUIType() { super(200, 320); }
}
