// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the EECGResultType constants the app uses.
package com.veepoo.protocol.model.enums;

public enum EECGResultType {
    DATA_FORM_APP, DATA_FORM_AUTO;
}
