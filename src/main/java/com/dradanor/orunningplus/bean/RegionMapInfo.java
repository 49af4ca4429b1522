package com.dradanor.orunningplus.bean;

/** One offline map of the region-map screen, from its stored record, and whether it is ticked. */
public class RegionMapInfo {
    private int id;
    private String mac;
    private String previewImgPath;
    private String filePath;
    private String mapName;
    private String fileSize;
    private boolean isLocalMap;
    private boolean isSelect;

    public RegionMapInfo(int id, String mac, String previewImgPath, String filePath, String mapName, String fileSize, boolean isLocalMap) {
        this.id = id;
        this.mac = mac;
        this.previewImgPath = previewImgPath;
        this.filePath = filePath;
        this.mapName = mapName;
        this.fileSize = fileSize;
        this.isLocalMap = isLocalMap;
    }

    public int getId() { return id; }
    public String getMac() { return mac; }
    public String getPreviewImgPath() { return previewImgPath; }
    public String getFilePath() { return filePath; }
    public String getMapName() { return mapName; }
    public String getFileSize() { return fileSize; }
    public boolean isLocalMap() { return isLocalMap; }
    public boolean isSelect() { return isSelect; }
    public void setSelect(boolean select) { isSelect = select; }

    /** Equal by the stored record's key (id, mac): a reload's copy of a map is the same map. */
    @Override
    public boolean equals(Object o) {
        return o instanceof RegionMapInfo && id == ((RegionMapInfo) o).id && java.util.Objects.equals(mac, ((RegionMapInfo) o).mac);
    }

    @Override
    public int hashCode() { return java.util.Objects.hash(id, mac); }
}
