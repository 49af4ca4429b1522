// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the ESocailMsg constants the app uses.
package com.veepoo.protocol.model.enums;

public enum ESocailMsg {
    PHONE, SMS, WECHAT, QQ, FACEBOOK, TWITTER, WHATS, LINKIN, INSTAGRAM, LINE, SNAPCHAT, SKYPE, TELEGRAM, MESSENGER, DINGDING, OTHER;
}
