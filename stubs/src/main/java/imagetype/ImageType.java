// Stand-in for Realtek (Realsil) DFU SDK internals that app.device.protocol.ImageSelector reads (one image type
// of the SDK's type tables); no served package has them under this name.
package imagetype;

public class ImageType {
    public int typeCode, bitNumber, label;
    public boolean checkable;

    public static ImageType lookup(int bankType, int partitionId, int kind) {
        throw new UnsupportedOperationException("Realtek DFU SDK internals are not part of this build");
    }

    public static ImageType find(int chipOrBankType, int id) {
        throw new UnsupportedOperationException("Realtek DFU SDK internals are not part of this build");
    }
}
