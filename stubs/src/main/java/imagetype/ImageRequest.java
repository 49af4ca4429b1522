// Stand-in for Realtek (Realsil) DFU SDK internals that app.device.protocol.ImageSelector and
// image.ImageCheckRequest fill (what to select, held as set); no served package has them under this name.
package imagetype;

import android.content.Context;
import android.os.Parcelable;

import selectresult.DeviceInfo;

public class ImageRequest {
    public Context context;
    public Parcelable header;
    public DeviceInfo device;
    public String filePath;
    public int bankIndex, bankId, checkMode, defaultSelect, icType, imageType, productType, sectionStep, sortMode, vpId;
    public boolean supportsSingle(int imageType) {
        throw new UnsupportedOperationException("Realtek DFU SDK internals are not part of this build");
    }

    public boolean allowOtaFallback, checkFreeBank, checkSection, checkVersion, dualBank, sortRequired, strictCheck;
}
