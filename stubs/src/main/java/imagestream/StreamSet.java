// Stand-in for Realtek (Realsil) DFU SDK internals that app.device.protocol.ImageSelector calls (the streams of
// an image pack); no served package has them under this name.
package imagestream;

import imagefile.ImageFile;
import imagetype.ImageRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds an image pack's streams as they are set; the header lookup, the bit-number lookup and
 * release work only on these fields, and every other method throws UnsupportedOperationException.
 */
public class StreamSet {
    public List<StreamEntry> entryList = new ArrayList<>();
    public int bankBlockUnits;
    public ImageFile imageHeader;
    public StreamEntry headerStream;

    public static boolean matches(StreamEntry entry, ImageRequest request) {
        throw new UnsupportedOperationException("Realtek DFU SDK internals are not part of this build");
    }

    public static void prepare(StreamEntry entry, ImageRequest request) {
        throw new UnsupportedOperationException("Realtek DFU SDK internals are not part of this build");
    }

    public StreamEntry getHeaderStream() {
        return headerStream;
    }

    public StreamEntry getStreamByBitNumber(int bitNumber) {
        for (StreamEntry entry : entryList) {
            if (entry.getBitNumber() == bitNumber) {
                return entry;
            }
        }
        return null;
    }

    public boolean isPreferred(StreamEntry entry) {
        throw new UnsupportedOperationException("Realtek DFU SDK internals are not part of this build");
    }

    public boolean isSelectable(StreamEntry entry) {
        throw new UnsupportedOperationException("Realtek DFU SDK internals are not part of this build");
    }

    public boolean containsBank(int bankKey) {
        throw new UnsupportedOperationException("Realtek DFU SDK internals are not part of this build");
    }

    public ArrayList<StreamEntry> listStreams(ImageRequest request) {
        throw new UnsupportedOperationException("Realtek DFU SDK internals are not part of this build");
    }

    public void release() {
        entryList = new ArrayList<>();
    }
}
