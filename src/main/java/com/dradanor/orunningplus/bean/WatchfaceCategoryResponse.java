/*
 * Holds the format "2" payload as getter/setter fields that Gson fills by matching each field name
 * to a JSON key. Every face in a category and every wallpaper reuses WatchfaceResponse.Watchface,
 * so both answer formats yield the same face type for the code that reads them.
 */
package com.dradanor.orunningplus.bean;

import java.util.List;

/** The watch-face server's faces by category (format "2", parsed with Gson), with its wallpapers. */
public class WatchfaceCategoryResponse {
    /**
     * Boxed Integer, so an answer without a status key leaves it null rather than 0; check for
     * null before comparing it as a number.
     */
    private Integer status;
    private String msg;
    private List<Category> data;
    private List<WatchfaceResponse.Watchface> wallpaper;

    public Integer getStatus() { return status; }
    public void setStatus(Integer status) { this.status = status; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public List<Category> getData() { return data; }
    public void setData(List<Category> data) { this.data = data; }
    public List<WatchfaceResponse.Watchface> getWallpaper() { return wallpaper; }
    public void setWallpaper(List<WatchfaceResponse.Watchface> wallpaper) { this.wallpaper = wallpaper; }

    /** One category and its faces. */
    public static class Category {
        private String category;
        private List<WatchfaceResponse.Watchface> watchfaceList;

        public String getCategory() { return category; }
        public void setCategory(String category) { this.category = category; }
        public List<WatchfaceResponse.Watchface> getWatchfaceList() { return watchfaceList; }
        public void setWatchfaceList(List<WatchfaceResponse.Watchface> watchfaceList) { this.watchfaceList = watchfaceList; }
    }
}
