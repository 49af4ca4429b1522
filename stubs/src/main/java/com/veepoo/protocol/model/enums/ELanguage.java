// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the ELanguage constants the app uses.
package com.veepoo.protocol.model.enums;

public enum ELanguage {
    CHINA, CHINA_TRADITIONAL, ENGLISH, JAPAN, KOREA, DEUTSCH, RUSSIA, SPANISH, ITALIA, FRENCH, DUTCH, POLISH, CZECH, SWEDISH;
}
