// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the DebugCmd constants the app uses.
package com.veepoo.protocol.model.enums;

public enum DebugCmd {
    OPEN(1), CLOSE(0);

    public final int cmd;

    DebugCmd(int cmd) { this.cmd = cmd; }
}
