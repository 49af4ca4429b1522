// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the MagneticTherapyType constants the app uses.
package com.veepoo.protocol.model.enums;

public enum MagneticTherapyType {
    CONVENTIONAL_MAGNETIC_THERAPY(0), PULSE_MAGNETIC_THERAPY(1);

    public final int flag;

    MagneticTherapyType(int flag) { this.flag = flag; }
}
