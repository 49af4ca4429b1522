// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder MagneticTherapy, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class MagneticTherapy {
    private int type;
    private boolean open;
    private int level;
    private int ship;

    public MagneticTherapy() {}

    public MagneticTherapy(int type, boolean open, int level, int ship) {
        this.type = type;
        this.open = open;
        this.level = level;
        this.ship = ship;
    }

    public int getType() { return type; }
    public void setType(int v) { this.type = v; }

    public boolean getOpen() { return open; }
    public void setOpen(boolean v) { this.open = v; }

    public int getLevel() { return level; }
    public void setLevel(int v) { this.level = v; }

    public int getShip() { return ship; }
    public void setShip(int v) { this.ship = v; }

    @Override public String toString() { return "MagneticTherapy{" + "type=" + type + " " + "open=" + open + " " + "level=" + level + " " + "ship=" + ship + " " + "}"; }
}
