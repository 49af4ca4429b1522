// Stand-in for Realtek (Realsil) DFU SDK internals that app.dfu.partition.PartitionTable fills (one partition
// descriptor); no served package has them under this name.
package image;

public class PartitionEntry {
    public int index;
    public String name;
    public int imageId;
    public int subId;
    public boolean mandatory;
    public int level;
    public boolean encrypted;
    public boolean upgradable;
    public boolean backup;
}
