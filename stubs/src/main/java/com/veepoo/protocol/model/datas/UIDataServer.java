// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder UIDataServer, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class UIDataServer {
    private int dataCrc;
    private int fileCount;

    public UIDataServer() {}

    public int getDataCrc() { return dataCrc; }
    public void setDataCrc(int v) { this.dataCrc = v; }

    public int getFileCount() { return fileCount; }
    public void setFileCount(int v) { this.fileCount = v; }

    @Override public String toString() { return "UIDataServer{" + "dataCrc=" + dataCrc + " " + "fileCount=" + fileCount + " " + "}"; }
}
