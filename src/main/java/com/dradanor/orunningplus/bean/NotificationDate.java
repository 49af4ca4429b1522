package com.dradanor.orunningplus.bean;

/**
 * One phone notification to forward to the watch: the source package, the notification's tag, its
 * title and its text. A Java bean, since callers read it both as properties and through getters.
 */
public class NotificationDate {
    private String pkg;
    private String tag;
    private String contentTitle;
    private String contentText;

    public NotificationDate(String pkg, String tag, String contentTitle, String contentText) {
        this.pkg = pkg;
        this.tag = tag;
        this.contentTitle = contentTitle;
        this.contentText = contentText;
    }

    public String getPkg() { return pkg; }
    public void setPkg(String pkg) { this.pkg = pkg; }
    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public String getContentTitle() { return contentTitle; }
    public void setContentTitle(String contentTitle) { this.contentTitle = contentTitle; }
    public String getContentText() { return contentText; }
    public void setContentText(String contentText) { this.contentText = contentText; }

    @Override
    public String toString() {
        return "NotificationDate{pkg=" + pkg + ", tag=" + tag + ", contentTitle=" + contentTitle + ", contentText=" + contentText + "}";
    }
}
