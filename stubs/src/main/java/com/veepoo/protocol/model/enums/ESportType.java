// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the ESportType constants the app uses.
package com.veepoo.protocol.model.enums;

public enum ESportType {
    RUN(1), WALK(2), CYCLE(3), OTHER(0);

    private final int value;

    ESportType(int value) { this.value = value; }

    public int getValue() { return value; }
}
