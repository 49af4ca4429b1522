// Stand-in for Realtek (Realsil) DFU SDK internals that app.device.protocol.ImageSelector looks image types up in;
// no served package has them under this name.
package imagetype;

public class PlainTypeTable {
    public static ImageType lookupIndexed(int key) {
        throw new UnsupportedOperationException("Realtek DFU SDK internals are not part of this build");
    }
}
