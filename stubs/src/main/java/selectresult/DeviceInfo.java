// Stand-in for Realtek (Realsil) DFU SDK internals that app.device.protocol.ImageSelector and app.dfu.bluetooth.BluetoothDfuAdapter
// call: what the device reported about itself (held as set; the image infos are looked up by bit number).
// // no served package has them under this name.
package selectresult;

import com.realsil.sdk.dfu.model.ImageVersionInfo;

import java.util.ArrayList;

public class DeviceInfo {
    public int mode;
    public int configValue;
    public boolean batteryCheck;
    public boolean primary;
    public int batteryLevel;
    public boolean bankSwitch;
    public int activeBank, appFreeBank, chipId, modeFlags, otaVersion, specVersion, updatePolicy;
    public long appVersion, patchVersion;
    public BankInfo auxBank, bank1;
    public ArrayList<ImageVersionInfo> activeInfos = new ArrayList<>();
    public ArrayList<ImageVersionInfo> inactiveInfos = new ArrayList<>();

    public DeviceInfo(int mode) {
        this.mode = mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public long getAppVersion() {
        return appVersion;
    }

    public long getPatchVersion() {
        return patchVersion;
    }

    public ImageVersionInfo getActiveInfoByBitNumber(int bitNumber) {
        return find(activeInfos, bitNumber);
    }

    public ImageVersionInfo getActiveInfo(int bitNumber) {
        return find(activeInfos, bitNumber);
    }

    public ImageVersionInfo getInactiveInfo(int bitNumber) {
        return find(inactiveInfos, bitNumber);
    }

    private static ImageVersionInfo find(ArrayList<ImageVersionInfo> infos, int bitNumber) {
        if (infos != null) {
            for (ImageVersionInfo info : infos) {
                if (info.a == bitNumber) {
                    return info;
                }
            }
        }
        return null;
    }
}
