// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the 240x240 watch face type.
package com.veepoo.protocol.customui;

public class Round240240QFNWatchUIType extends WatchUIType {
    public Round240240QFNWatchUIType() { super(240, 240); }
}
