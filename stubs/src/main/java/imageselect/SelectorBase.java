// Stand-in for Realtek (Realsil) DFU SDK internals that app.device.protocol.ImageSelector inherits (loading the
// image pack and the SDK's version and section checks); no served package has them under this name.
package imageselect;

import com.realsil.sdk.dfu.exception.LoadFileException;

import imagefile.ImageFile;
import imagetype.ImageRequest;
import selectresult.DeviceInfo;
import selectresult.ImageResult;

/**
 * Each static method in this stub throws UnsupportedOperationException, so callers never get an
 * ImageResult, ImageFile or check code from it. The SDK it imitates returns these values instead.
 */
public abstract class SelectorBase {
    public static boolean verbose;
    public static boolean traceEnabled;

    public static ImageResult createResult(ImageRequest request) throws LoadFileException {
        throw new UnsupportedOperationException("Realtek DFU SDK internals are not part of this build");
    }

    public static ImageFile findSingle(int bankType, ImageRequest request) throws LoadFileException {
        throw new UnsupportedOperationException("Realtek DFU SDK internals are not part of this build");
    }

    public static ImageFile loadSingle(int bankType, ImageRequest request) throws LoadFileException {
        throw new UnsupportedOperationException("Realtek DFU SDK internals are not part of this build");
    }

    public static int checkSectionSize(ImageFile imageFile, int sectionSize, DeviceInfo deviceInfo) {
        throw new UnsupportedOperationException("Realtek DFU SDK internals are not part of this build");
    }

    public static int checkSingleSection(ImageFile imageFile, DeviceInfo deviceInfo) {
        throw new UnsupportedOperationException("Realtek DFU SDK internals are not part of this build");
    }

    public static int checkVersionCompat(ImageFile imageFile, DeviceInfo deviceInfo) {
        throw new UnsupportedOperationException("Realtek DFU SDK internals are not part of this build");
    }

    public static int checkVersionOfBank(ImageFile imageFile, int bitNumber, DeviceInfo deviceInfo) {
        throw new UnsupportedOperationException("Realtek DFU SDK internals are not part of this build");
    }

    public static int checkVersionRange(ImageFile imageFile, DeviceInfo deviceInfo, int type) {
        throw new UnsupportedOperationException("Realtek DFU SDK internals are not part of this build");
    }
}
