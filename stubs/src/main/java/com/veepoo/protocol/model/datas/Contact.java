// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder Contact, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class Contact {
    private int contactID;
    private String name;
    private String phone;
    private boolean isSettingSOS;
    private boolean isSOS;

    public Contact() {}

    public Contact(int contactID, String name, String phone, boolean isSettingSOS, boolean isSOS) {
        this.contactID = contactID;
        this.name = name;
        this.phone = phone;
        this.isSettingSOS = isSettingSOS;
        this.isSOS = isSOS;
    }

    public int getContactID() { return contactID; }
    public void setContactID(int v) { this.contactID = v; }

    public String getName() { return name; }
    public void setName(String v) { this.name = v; }

    public String getPhone() { return phone; }
    public void setPhone(String v) { this.phone = v; }

    public boolean isSettingSOS() { return isSettingSOS; }
    public void setSettingSOS(boolean v) { this.isSettingSOS = v; }

    public boolean isSOS() { return isSOS; }
    public void setSOS(boolean v) { this.isSOS = v; }

    @Override public String toString() { return "Contact{" + "contactID=" + contactID + " " + "name=" + name + " " + "phone=" + phone + " " + "isSettingSOS=" + isSettingSOS + " " + "isSOS=" + isSOS + " " + "}"; }
}
