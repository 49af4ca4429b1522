// Stand-in for Realtek (Realsil) DFU SDK internals that app.device.protocol.ImageSelector and app.dfu.bluetooth.BluetoothDfuAdapter
// fill and read (the outcome of one image selection, held as set); // no served package has them under this name.
package selectresult;

import imagefile.ImageFile;
import imagestream.StreamEntry;
import imagestream.StreamSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one image selection's outcome in plain fields that callers or the three setters overwrite;
 * checkBank throws UnsupportedOperationException for every bank index instead of checking it.
 */
public class ImageResult {
    public int bankType, bankKey, flags;
    public long fileVersion;
    public boolean hasBankEntries;
    public boolean ok;
    public int resultCode = 4096;
    public int systemSectionResult, otherSectionResult, systemVersionResult, otherVersionResult;
    public boolean hasSpecialImage;
    public StreamSet streams;
    public ArrayList<StreamEntry> entries = new ArrayList<>();
    public ArrayList<ImageFile> files = new ArrayList<>();
    public ArrayList<ImageFile> selectedFiles = new ArrayList<>();
    public List<StreamEntry> bank0Entries = new ArrayList<>();
    public List<StreamEntry> bank1Entries = new ArrayList<>();

    public boolean checkBank(int bankIndex) {
        throw new UnsupportedOperationException("Realtek DFU SDK internals are not part of this build");
    }

    public void setError(int code) {
        this.resultCode = code;
    }

    public void setSectionResult(int systemResult, int otherResult) {
        this.systemSectionResult = systemResult;
        this.otherSectionResult = otherResult;
    }

    public void setVersionResult(int systemResult, int otherResult, boolean hasSpecialImage) {
        this.systemVersionResult = systemResult;
        this.otherVersionResult = otherResult;
        this.hasSpecialImage = hasSpecialImage;
    }
}
