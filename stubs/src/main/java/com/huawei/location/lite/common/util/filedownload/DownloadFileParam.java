// Stand-in for Huawei location SDK internals (vendor, not served) that TaskRunnable (kinds 2, 3, 24) uses.
package com.huawei.location.lite.common.util.filedownload;

/** What to download and where to. */
public class DownloadFileParam {
    public String fileName;
    public String saveFilePath;
    public String serviceType;
    public String subType;

    public void setFileName(String v) { fileName = v; }

    public void setSaveFilePath(String v) { saveFilePath = v; }

    public void setServiceType(String v) { serviceType = v; }

    public void setSubType(String v) { subType = v; }
}
