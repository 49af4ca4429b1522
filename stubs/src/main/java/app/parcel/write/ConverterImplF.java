// Stand-in for Realtek (Realsil) DFU SDK internals that app.device.protocol.ImageSelector calls (status of an image
// by its partition id); no served package has them under this name.
package app.parcel.write;

public class ConverterImplF {
    public static int convert(int partitionId) {
        throw new UnsupportedOperationException("Realtek DFU SDK internals are not part of this build");
    }
}
