// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the 240x240 watch face type.
package com.veepoo.protocol.customui;

public class Round240240WatchUIType extends WatchUIType {
    public Round240240WatchUIType() { super(240, 240); }
}
