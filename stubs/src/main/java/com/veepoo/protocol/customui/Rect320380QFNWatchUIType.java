// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the 320x380 watch face type.
package com.veepoo.protocol.customui;

public class Rect320380QFNWatchUIType extends WatchUIType {
    public Rect320380QFNWatchUIType() { super(320, 380); }
}
