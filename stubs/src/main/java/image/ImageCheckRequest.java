// Stand-in for Realtek (Realsil) core SDK internals that app.dfu.bluetooth.BluetoothDfuAdapter calls (builds the
// imagetype.ImageRequest that ImageSelector selects by, from what is set here); no served package has them under this name.
package image;

import android.content.Context;
import android.os.Parcelable;

import imagetype.ImageRequest;
import selectresult.DeviceInfo;

public class ImageCheckRequest {
    public final int kind;
    public Context context;
    public Parcelable header;
    public int imageType, bank, checkMode, bankId;
    public boolean verify;
    public DeviceInfo deviceInfo;

    public ImageCheckRequest(int kind) {
        this.kind = kind;
    }

    public void setHeader(Parcelable header) {
        this.header = header;
    }

    public ImageRequest build() {
        ImageRequest request = new ImageRequest();
        request.context = context;
        request.header = header;
        request.imageType = imageType;
        request.bankIndex = bank;
        request.checkMode = checkMode;
        request.bankId = bankId;
        request.checkVersion = verify;
        request.device = deviceInfo;
        return request;
    }
}
