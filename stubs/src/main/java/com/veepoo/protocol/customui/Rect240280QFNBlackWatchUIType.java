// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the 240x280 watch face type.
package com.veepoo.protocol.customui;

public class Rect240280QFNBlackWatchUIType extends WatchUIType {
    public Rect240280QFNBlackWatchUIType() { super(240, 280); }
}
