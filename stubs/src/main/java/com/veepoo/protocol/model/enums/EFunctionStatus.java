// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the EFunctionStatus constants the app uses.
package com.veepoo.protocol.model.enums;

public enum EFunctionStatus {
    SUPPORT, SUPPORT_OPEN, SUPPORT_CLOSE, UNSUPPORT, UNKONW;
}
