/*
 * Encodes screen-brightness writes and queries as 20-byte frames that start with 0xB1. It decodes
 * replies into an EScreenLight result plus an optional ScreenSetting for the listener.
 * setScreenLight and queryScreenLight both build their frame with buildScreenLightCommand and
 * differ only in the flag byte: 1 writes and 2 reads. receive classifies the reply from bytes 1
 * and 2, then parses the settings when the frame is at least 9 bytes long.
 */
package app.ble.command2;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.veepoo.protocol.listener.base.IListener;
import com.veepoo.protocol.listener.data.IScreenLightListener;
import com.veepoo.protocol.model.datas.ScreenLightData;
import com.veepoo.protocol.model.enums.EScreenLight;
import com.veepoo.protocol.model.settings.ScreenSetting;
import com.veepoo.protocol.util.VpBleByteUtil;
import com.veepoo.protocol.BaseCommand;

public final class ScreenLightController extends BaseCommand {
    /**
     * Flag 2 marks a read frame. buildScreenLightCommand writes setting bytes only for other
     * flags.
     */
    public final byte queryFlag;
    
    public ScreenLightController() {
        this.queryFlag = (byte) 2;
    }

    @Override
    public final void setScreenLight(BluetoothClient mClient, String address, BleWriteResponse mWriteRsp, ScreenSetting setting) {
        super.setScreenLight(mClient, address, mWriteRsp, setting);
        byte[] datas = buildScreenLightCommand(setting, (byte) 1);
        super.send(datas, mClient, address, mWriteRsp);
    }

    /**
     * Byte 0 is 0xB1 and byte 1 is the flag. For any flag but queryFlag, bytes 2 to 8 take start
     * hour, start minute, end hour, end minute, level, other level and auto. A read flag or a null
     * setting leaves bytes 2 to 19 zero.
     */
    public final byte[] buildScreenLightCommand(ScreenSetting setting, byte flag) {
        byte[] send = new byte[20];
        send[0] = (byte) 0xB1;
        send[1] = flag;
        if (flag != queryFlag) {//not read
            if (setting == null) return send;
            // Each value is cut to the single byte at index 3 of the array intToBytes returns.
            byte[] starthour = VpBleByteUtil.intToBytes(setting.getStartHour());
            send[2] = starthour[3];
            byte[] startminute = VpBleByteUtil.intToBytes(setting.getStartMinute());
            send[3] = startminute[3];
            byte[] endhour = VpBleByteUtil.intToBytes(setting.getEndHour());
            send[4] = endhour[3];
            byte[] endminute = VpBleByteUtil.intToBytes(setting.getEndMinute());
            send[5] = endminute[3];
            byte[] level = VpBleByteUtil.intToBytes(setting.getLevel());
            send[6] = level[3];
            byte[] otherLevel = VpBleByteUtil.intToBytes(setting.getOtherLeverl());
            send[7] = otherLevel[3];
            byte[] automatic = VpBleByteUtil.intToBytes(setting.getAuto());
            send[8] = automatic[3];

        }
        return send;
    }

    @Override
    public final void queryScreenLight(BluetoothClient mClient, String address, BleWriteResponse mWriteRsp) {
        super.queryScreenLight(mClient, address, mWriteRsp);
        byte[] datas = buildScreenLightCommand(null, queryFlag);
        super.send(datas, mClient, address, mWriteRsp);
    }

    @Override
    public final void receive(byte[] receivedDatas, IListener listener) {
        final EScreenLight screenLight;
        // A reply shorter than 9 bytes gives UNKONW here and a null setting below.
        if (receivedDatas.length < 9) {
            screenLight = EScreenLight.UNKONW;
        } else {
            // Byte 2 is the operation (1 set, 2 read) and byte 1 its status, where 1 means
            // success. For example, byte 1 = 0 with byte 2 = 2 gives READ_FAIL, and any other
            // operation value gives UNKONW.
            byte operateStatus = receivedDatas[1];
            byte type = receivedDatas[2];
            if (type == 1) {
                if (operateStatus == 1) {
                    screenLight = EScreenLight.SETTING_SUCCESS;
                } else {
                    screenLight = EScreenLight.SETTING_FAIL;
                }
            } else if (type == 2) {
                if (operateStatus == 1) {
                    screenLight = EScreenLight.READ_SUCCESS;
                } else {
                    screenLight = EScreenLight.READ_FAIL;
                }
            } else {
                screenLight = EScreenLight.UNKONW;
            }
        }

        // The length check repeats the one above, so a short frame yields both UNKONW and a null
        // setting.
        final ScreenSetting setting;
        if (receivedDatas.length < 9) {
            setting = null;
        } else {
            int[] ts = VpBleByteUtil.byte2HexToIntArr(receivedDatas);
            // Bytes 3 to 8 fill the six constructor values. Bytes 9 and 10, auto and max level,
            // are read only for frames longer than 10 bytes and at most 20 bytes.
            setting = new ScreenSetting(ts[3], ts[4], ts[5], ts[6], ts[7], ts[8]);
            if (receivedDatas.length > 10 && receivedDatas.length <= 20) {
                int automatic = ts[9];
                int maxLevel = ts[10];
                setting.setAuto(automatic);
                setting.setMaxLevel(maxLevel);
            }
        }

        ((IScreenLightListener) listener).onScreenLightDataChange(new ScreenLightData(screenLight, setting));
    }
}
