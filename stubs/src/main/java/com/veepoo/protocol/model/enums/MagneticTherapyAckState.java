// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the MagneticTherapyAckState constants the app uses.
package com.veepoo.protocol.model.enums;

public enum MagneticTherapyAckState {
    SUCCESS, FAIL, UNKNOWN;

    /** The acknowledgement a reply command byte stands for: 1 success, 0 failure. */
    public static MagneticTherapyAckState getAckTypeWithCMD(int cmd) {
        return cmd == 1 ? SUCCESS : cmd == 0 ? FAIL : UNKNOWN;
    }
}
