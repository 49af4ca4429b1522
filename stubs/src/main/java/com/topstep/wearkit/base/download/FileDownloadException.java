// Stand-in for the Topstep wearkit base library (com.topstep.wearkit.base, vendor, not served): a failed
// file download (HTTP code, url, cause and the SDK's error kind).
package com.topstep.wearkit.base.download;

public class FileDownloadException extends Exception {
    private final int httpCode;
    private final String url;
    private final int kind;

    public FileDownloadException(int httpCode, String url, Throwable cause, int kind) {
        super("download failed: " + url + " (" + httpCode + ", kind " + kind + ")", cause);
        this.httpCode = httpCode;
        this.url = url;
        this.kind = kind;
    }

    public int getHttpCode() { return httpCode; }
    public String getUrl() { return url; }
    public int getKind() { return kind; }
}
