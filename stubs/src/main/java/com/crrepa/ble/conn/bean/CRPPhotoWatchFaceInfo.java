// Stand-in for the CRP watch SDK (com.crrepa, vendor, not served): a data bean the SDK passes to and from the app
package com.crrepa.ble.conn.bean;

import java.util.*;

public class CRPPhotoWatchFaceInfo {
    public CRPPhotoWatchFaceInfo() {}
    private android.graphics.Bitmap thumBitmap;
    private List<java.io.File> photoList;
    public android.graphics.Bitmap getThumBitmap() { return thumBitmap; }
    public void setThumBitmap(android.graphics.Bitmap thumBitmap) { this.thumBitmap = thumBitmap; }
    public List<java.io.File> getPhotoList() { return photoList; }
    public void setPhotoList(List<java.io.File> photoList) { this.photoList = photoList; }
    @Override public String toString() { return getClass().getSimpleName() + "{thumBitmap=" + thumBitmap + ", photoList=" + photoList + "}"; }
}
