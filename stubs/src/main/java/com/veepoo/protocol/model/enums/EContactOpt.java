// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the EContactOpt constants the app uses.
package com.veepoo.protocol.model.enums;

public enum EContactOpt {
    ADD, DELETE, MOVE, READ, SETTING_SOS;
}
