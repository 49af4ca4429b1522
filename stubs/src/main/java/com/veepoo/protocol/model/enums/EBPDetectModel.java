// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the EBPDetectModel constants the app uses.
package com.veepoo.protocol.model.enums;

public enum EBPDetectModel {
    DETECT_MODEL_PUBLIC, DETECT_MODEL_PRIVATE;
}
