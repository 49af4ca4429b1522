// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the EAllSetType constants the app uses.
package com.veepoo.protocol.model.enums;

public enum EAllSetType {
    SPO2H_NIGHT_AUTO_DETECT;
}
