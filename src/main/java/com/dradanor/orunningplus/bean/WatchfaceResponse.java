/*
 * Holds the format "1" payload, a flat list of faces plus wallpapers, as getter/setter fields that
 * Gson fills by matching field names to JSON keys. Renaming a field therefore leaves it unfilled
 * without any error. The nested Watchface type is also the face type of the category answer.
 */
package com.dradanor.orunningplus.bean;

import java.util.List;

/** The watch-face server's list of faces (format "1", parsed with Gson), with its wallpapers. */
public class WatchfaceResponse {
    /**
     * Boxed, so a missing status stays null; unboxing it without a check throws
     * NullPointerException.
     */
    private Integer status;
    private String msg;
    /**
     * Stays null, not an empty list, when the answer has no data key.
     */
    private List<Watchface> data;
    private List<Watchface> wallpaper;

    public Integer getStatus() { return status; }
    public void setStatus(Integer status) { this.status = status; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public List<Watchface> getData() { return data; }
    public void setData(List<Watchface> data) { this.data = data; }
    public List<Watchface> getWallpaper() { return wallpaper; }
    public void setWallpaper(List<Watchface> wallpaper) { this.wallpaper = wallpaper; }

    /** One watch face (or wallpaper) offered for download. */
    public static class Watchface {
        private String id;
        private String adapterID;
        private String dialName;
        /**
         * Kept as the server's text, not parsed into a number.
         */
        private String dialSize;
        private String dialPreviewPath;
        private String filePath;
        /**
         * Declared Object so Gson accepts either shape. A JSON string becomes a String and a JSON
         * object becomes a Map, so readers must test the type before use.
         */
        private Object appDescribe;
        private String category;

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
        /** The description as the server sends it (text or an object of texts by language). */
        public Object getAppDescribe() { return appDescribe; }
        public void setAppDescribe(Object appDescribe) { this.appDescribe = appDescribe; }
        public String getCategory() { return category; }
        public void setCategory(String category) { this.category = category; }
    }
}
