// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder ContentSocailSetting, with only the members the app uses.
package com.veepoo.protocol.model.settings;

import com.veepoo.protocol.model.datas.*;

public class ContentSocailSetting {
    private com.veepoo.protocol.model.enums.ESocailMsg msgType;
    private String title;
    private String content;

    public ContentSocailSetting() {}

    public ContentSocailSetting(com.veepoo.protocol.model.enums.ESocailMsg msgType, String title, String content) {
        this.msgType = msgType;
        this.title = title;
        this.content = content;
    }

    public com.veepoo.protocol.model.enums.ESocailMsg getMsgType() { return msgType; }
    public void setMsgType(com.veepoo.protocol.model.enums.ESocailMsg v) { this.msgType = v; }

    public String getTitle() { return title; }
    public void setTitle(String v) { this.title = v; }

    public String getContent() { return content; }
    public void setContent(String v) { this.content = v; }

    @Override public String toString() { return "ContentSocailSetting{" + "msgType=" + msgType + " " + "title=" + title + " " + "content=" + content + " " + "}"; }
}
