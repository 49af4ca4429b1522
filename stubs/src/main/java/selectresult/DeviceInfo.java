// Stand-in for Realtek (Realsil) DFU SDK internals that app.device.protocol.ImageSelector and app.dfu.bluetooth.BluetoothDfuAdapter
// and ota.OtaGattConnection call: what the device reported about itself (held as set; the image infos are looked up by bit number).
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
    /** As ota.OtaGattConnection reads them: l whether the support check applies, f_2 the IC type, g the image count, E the MAC address bytes. */
    public boolean l;
    public int f_2, g;
    public byte[] E;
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
