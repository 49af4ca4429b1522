package com.dradanor.orunningplus.bean;

/**
 * The watch-face server's answer before its payload is read (parsed with Gson): status 0 and msg
 * "success" mean success; format says which answer the payload is ("1" a list of faces, "2" faces
 * by category); digest changes whenever the list does.
 */
public class WatchfaceBaseResponse {
    private Integer status;
    private String msg;
    private String format;
    private String digest;
    private Object data;

    public Integer getStatus() { return status; }
    public void setStatus(Integer status) { this.status = status; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public String getFormat() { return format; }
    public void setFormat(String format) { this.format = format; }
    public String getDigest() { return digest; }
    public void setDigest(String digest) { this.digest = digest; }
    public Object getData() { return data; }
    public void setData(Object data) { this.data = data; }

    @Override
    public String toString() {
        return "WatchfaceBaseResponse(status=" + status + ", msg=" + msg + ", format=" + format + ", digest=" + digest + ")";
    }
}
