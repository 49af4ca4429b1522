// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the EWomenStatus constants the app uses.
package com.veepoo.protocol.model.enums;

public enum EWomenStatus {
    NONE, MENES, PREREADY, PREING, MAMAMI;
}
