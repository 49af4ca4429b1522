// Stand-in for Realtek (Realsil) DFU SDK internals that ota.OtaGattConnection calls (one image file being sent);
// no served package has them under this name.
package image;

public class BinImage {
    public int getNextBinSize() {
        throw new UnsupportedOperationException("Realtek DFU SDK internals are not part of this build");
    }
}
