// Stand-in for Realtek (Realsil) DFU SDK internals that app.device.protocol.ImageSelector calls (one stream of
// an image pack; app.util.FieldComparator kind 19 sorts them by their order); no served package has them under this name.
package imagestream;

import imagefile.ImageFile;
import imagetype.ImageRequest;
import imagetype.ImageType;

public class StreamEntry extends ordering.OrderedEntry {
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
