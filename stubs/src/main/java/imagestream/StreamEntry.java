// Stand-in for Realtek (Realsil) DFU SDK internals that app.device.protocol.ImageSelector calls (one stream of
// an image pack); no served package has them under this name.
package imagestream;

import imagefile.ImageFile;
import imagetype.ImageRequest;
import imagetype.ImageType;

public class StreamEntry {
    public int id, sectionSize, bankSlot, bitNumber;
    public ImageType imageType;

    public int getBitNumber() {
        return bitNumber;
    }

    public ImageType getImageType() {
        return imageType;
    }

    public boolean accept(ImageRequest request) {
        throw new UnsupportedOperationException("Realtek DFU SDK internals are not part of this build");
    }

    public ImageFile toImageFile(ImageRequest request) {
        throw new UnsupportedOperationException("Realtek DFU SDK internals are not part of this build");
    }
}
