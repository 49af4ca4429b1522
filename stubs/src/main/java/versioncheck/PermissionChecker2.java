// Stand-in for Realtek (Realsil) DFU SDK internals that app.device.protocol.ImageSelector calls (version rules of
// the SDK); no served package has them under this name.
package versioncheck;

import com.realsil.sdk.dfu.model.ImageVersionInfo;

import imagefile.ImageFile;
import selectresult.DeviceInfo;

/**
 * Each method throws UnsupportedOperationException, so every version comparison or result that the
 * Realtek DFU SDK would compute fails here instead.
 */
public class PermissionChecker2 {
    public static int compareVersion(int chipId, int imageType, int partitionId, long fileVersion, int headerVersion,
            int specVersion, long deviceVersion, int otaVersion, int typeCode, boolean bankSwitch) {
        throw new UnsupportedOperationException("Realtek DFU SDK internals are not part of this build");
    }

    public static int computeVersionResult(DeviceInfo deviceInfo, ImageVersionInfo info, boolean dualBank, int bankType,
            ImageFile imageFile, int type) {
        throw new UnsupportedOperationException("Realtek DFU SDK internals are not part of this build");
    }

    public static int compareImageVersion(int typeCode, long fileVersion, long deviceVersion, int otaVersion, int type) {
        throw new UnsupportedOperationException("Realtek DFU SDK internals are not part of this build");
    }

    public static void applyVersionResult(ImageFile imageFile, int typeCode, DeviceInfo deviceInfo) {
        throw new UnsupportedOperationException("Realtek DFU SDK internals are not part of this build");
    }
}
