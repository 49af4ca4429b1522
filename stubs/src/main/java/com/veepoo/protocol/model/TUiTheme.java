// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): a watch face offered by the server.
package com.veepoo.protocol.model;

public class TUiTheme {
    private String previewUrl;
    private String fileUrl;

    public String getPreviewUrl() { return previewUrl; }
    public void setPreviewUrl(String v) { previewUrl = v; }
    public String getFileUrl() { return fileUrl; }
    public void setFileUrl(String v) { fileUrl = v; }
}
