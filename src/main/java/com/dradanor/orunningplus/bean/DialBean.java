/*
 * Holds one answer from the watch-face server: a status, a message, a digest and the list of
 * faces. Each face is a plain holder of fields with one getter and one setter apiece. Nothing here
 * checks or converts values, so readers get whatever the parser filled in, and any field missing
 * from the answer stays null.
 */
package com.dradanor.orunningplus.bean;

import java.util.List;

/** The fixed (prefab) watch faces the server offers for the watch (parsed with Gson); digest changes with the list. */
public class DialBean {
    /**
     * Boxed, so it is null when the answer has no status, and unboxing getStatus() into an int
     * then throws NullPointerException.
     */
    private Integer status;
    private String msg;
    private String digest;
    /**
     * Null rather than empty when the answer carries no list, so check it before iterating.
     */
    private List<DataBean> data;

    public Integer getStatus() { return status; }
    public void setStatus(Integer status) { this.status = status; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public String getDigest() { return digest; }
    public void setDigest(String digest) { this.digest = digest; }
    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    /** One watch face: its id ("ID_" + hex dial id), preview and dial file. */
    public static class DataBean {
        private String id;
        private String adapterID;
        private String dialName;
        private String dialSize;
        private String dialPreviewPath;
        private String filePath;
        /**
         * Typed as Object, so Gson fills it with a String, number, map or list to match the JSON
         * it meets.
         */
        private Object appDescribe;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getAdapterID() { return adapterID; }
        public void setAdapterID(String adapterID) { this.adapterID = adapterID; }
        public String getDialName() { return dialName; }
        public void setDialName(String dialName) { this.dialName = dialName; }
        public String getDialSize() { return dialSize; }
        public void setDialSize(String dialSize) { this.dialSize = dialSize; }
        public String getDialPreviewPath() { return dialPreviewPath; }
        public void setDialPreviewPath(String dialPreviewPath) { this.dialPreviewPath = dialPreviewPath; }
        public String getFilePath() { return filePath; }
        public void setFilePath(String filePath) { this.filePath = filePath; }
        public Object getAppDescribe() { return appDescribe; }
        public void setAppDescribe(Object appDescribe) { this.appDescribe = appDescribe; }
    }
}
