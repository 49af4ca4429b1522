// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder BTInfo, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class BTInfo {
    private String name;
    private String mac;
    private int status;

    public BTInfo() {}

    public String getName() { return name; }
    public void setName(String v) { this.name = v; }

    public String getMac() { return mac; }
    public void setMac(String v) { this.mac = v; }

    public int getStatus() { return status; }
    public void setStatus(int v) { this.status = v; }

    @Override public String toString() { return "BTInfo{" + "name=" + name + " " + "mac=" + mac + " " + "status=" + status + " " + "}"; }
}
