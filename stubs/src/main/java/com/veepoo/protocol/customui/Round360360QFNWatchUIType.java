// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the 360x360 watch face type.
package com.veepoo.protocol.customui;

public class Round360360QFNWatchUIType extends WatchUIType {
    public Round360360QFNWatchUIType() { super(360, 360); }
}
