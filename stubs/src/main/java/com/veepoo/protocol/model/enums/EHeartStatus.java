// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the EHeartStatus constants the app uses.
package com.veepoo.protocol.model.enums;

public enum EHeartStatus {
    STATE_INIT, STATE_HEART_BUSY, STATE_HEART_DETECT, STATE_HEART_WEAR_ERROR, STATE_HEART_NORMAL;
}
