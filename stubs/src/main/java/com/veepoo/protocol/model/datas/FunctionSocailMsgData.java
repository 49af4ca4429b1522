// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder FunctionSocailMsgData, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class FunctionSocailMsgData {
    private com.veepoo.protocol.model.enums.EFunctionStatus phone;
    private com.veepoo.protocol.model.enums.EFunctionStatus msg;
    private com.veepoo.protocol.model.enums.EFunctionStatus wechat;
    private com.veepoo.protocol.model.enums.EFunctionStatus qq;
    private com.veepoo.protocol.model.enums.EFunctionStatus facebook;
    private com.veepoo.protocol.model.enums.EFunctionStatus twitter;
    private com.veepoo.protocol.model.enums.EFunctionStatus whats;
    private com.veepoo.protocol.model.enums.EFunctionStatus sina;
    private com.veepoo.protocol.model.enums.EFunctionStatus flickr;
    private com.veepoo.protocol.model.enums.EFunctionStatus linkin;
    private com.veepoo.protocol.model.enums.EFunctionStatus line;
    private com.veepoo.protocol.model.enums.EFunctionStatus instagram;
    private com.veepoo.protocol.model.enums.EFunctionStatus snapchat;
    private com.veepoo.protocol.model.enums.EFunctionStatus gmail;
    private com.veepoo.protocol.model.enums.EFunctionStatus skype;
    private com.veepoo.protocol.model.enums.EFunctionStatus tikTok;
    private com.veepoo.protocol.model.enums.EFunctionStatus telegram;
    private com.veepoo.protocol.model.enums.EFunctionStatus connected2_me;
    private com.veepoo.protocol.model.enums.EFunctionStatus kakaoTalk;
    private com.veepoo.protocol.model.enums.EFunctionStatus shieldPolice;

    public FunctionSocailMsgData() {}

    public com.veepoo.protocol.model.enums.EFunctionStatus getPhone() { return phone; }
    public void setPhone(com.veepoo.protocol.model.enums.EFunctionStatus v) { this.phone = v; }

    public com.veepoo.protocol.model.enums.EFunctionStatus getMsg() { return msg; }
    public void setMsg(com.veepoo.protocol.model.enums.EFunctionStatus v) { this.msg = v; }

    public com.veepoo.protocol.model.enums.EFunctionStatus getWechat() { return wechat; }
    public void setWechat(com.veepoo.protocol.model.enums.EFunctionStatus v) { this.wechat = v; }

    public com.veepoo.protocol.model.enums.EFunctionStatus getQq() { return qq; }
    public void setQq(com.veepoo.protocol.model.enums.EFunctionStatus v) { this.qq = v; }

    public com.veepoo.protocol.model.enums.EFunctionStatus getFacebook() { return facebook; }
    public void setFacebook(com.veepoo.protocol.model.enums.EFunctionStatus v) { this.facebook = v; }

    public com.veepoo.protocol.model.enums.EFunctionStatus getTwitter() { return twitter; }
    public void setTwitter(com.veepoo.protocol.model.enums.EFunctionStatus v) { this.twitter = v; }

    public com.veepoo.protocol.model.enums.EFunctionStatus getWhats() { return whats; }
    public void setWhats(com.veepoo.protocol.model.enums.EFunctionStatus v) { this.whats = v; }

    public com.veepoo.protocol.model.enums.EFunctionStatus getSina() { return sina; }
    public void setSina(com.veepoo.protocol.model.enums.EFunctionStatus v) { this.sina = v; }

    public com.veepoo.protocol.model.enums.EFunctionStatus getFlickr() { return flickr; }
    public void setFlickr(com.veepoo.protocol.model.enums.EFunctionStatus v) { this.flickr = v; }

    public com.veepoo.protocol.model.enums.EFunctionStatus getLinkin() { return linkin; }
    public void setLinkin(com.veepoo.protocol.model.enums.EFunctionStatus v) { this.linkin = v; }

    public com.veepoo.protocol.model.enums.EFunctionStatus getLine() { return line; }
    public void setLine(com.veepoo.protocol.model.enums.EFunctionStatus v) { this.line = v; }

    public com.veepoo.protocol.model.enums.EFunctionStatus getInstagram() { return instagram; }
    public void setInstagram(com.veepoo.protocol.model.enums.EFunctionStatus v) { this.instagram = v; }

    public com.veepoo.protocol.model.enums.EFunctionStatus getSnapchat() { return snapchat; }
    public void setSnapchat(com.veepoo.protocol.model.enums.EFunctionStatus v) { this.snapchat = v; }

    public com.veepoo.protocol.model.enums.EFunctionStatus getGmail() { return gmail; }
    public void setGmail(com.veepoo.protocol.model.enums.EFunctionStatus v) { this.gmail = v; }

    public com.veepoo.protocol.model.enums.EFunctionStatus getSkype() { return skype; }
    public void setSkype(com.veepoo.protocol.model.enums.EFunctionStatus v) { this.skype = v; }

    public com.veepoo.protocol.model.enums.EFunctionStatus getTikTok() { return tikTok; }
    public void setTikTok(com.veepoo.protocol.model.enums.EFunctionStatus v) { this.tikTok = v; }

    public com.veepoo.protocol.model.enums.EFunctionStatus getTelegram() { return telegram; }
    public void setTelegram(com.veepoo.protocol.model.enums.EFunctionStatus v) { this.telegram = v; }

    public com.veepoo.protocol.model.enums.EFunctionStatus getConnected2_me() { return connected2_me; }
    public void setConnected2_me(com.veepoo.protocol.model.enums.EFunctionStatus v) { this.connected2_me = v; }

    public com.veepoo.protocol.model.enums.EFunctionStatus getKakaoTalk() { return kakaoTalk; }
    public void setKakaoTalk(com.veepoo.protocol.model.enums.EFunctionStatus v) { this.kakaoTalk = v; }

    public com.veepoo.protocol.model.enums.EFunctionStatus getShieldPolice() { return shieldPolice; }
    public void setShieldPolice(com.veepoo.protocol.model.enums.EFunctionStatus v) { this.shieldPolice = v; }

    @Override public String toString() { return "FunctionSocailMsgData{" + "phone=" + phone + " " + "msg=" + msg + " " + "wechat=" + wechat + " " + "qq=" + qq + " " + "facebook=" + facebook + " " + "twitter=" + twitter + " " + "whats=" + whats + " " + "sina=" + sina + " " + "}"; }
}
