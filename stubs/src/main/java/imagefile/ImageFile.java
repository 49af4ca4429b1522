// Stand-in for Realtek (Realsil) DFU SDK internals that app.device.protocol.ImageSelector reads and sets (one
// firmware image of a pack, its header values held as set); no served package has them under this name.
package imagefile;

public class ImageFile {
    public int partitionId, imageType, bankType, headerVersion, versionResult, activeResult, status, otaMode, vpId;
    public long version;
    public byte icType;

    public int getBankType() {
        return bankType;
    }

    public int verify(boolean strict) {
        throw new UnsupportedOperationException("Realtek DFU SDK internals are not part of this build");
    }
}
