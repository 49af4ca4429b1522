/*
 * Builds and sends the device password packet, carrying the time, a reset flag and the time zone,
 * and decodes the 20-byte reply into a PwdData. A reply reaches handler either directly or through
 * a(data, listener), which stores the listener first. handler notifies that listener if one is set
 * and saves the decoded functions with VpSpSaveUtil. The raw-packet overload of a sends a given
 * packet unchanged after calling the inherited a.
 */
package app.ble.command2;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.veepoo.protocol.listener.base.IListener;
import com.veepoo.protocol.listener.data.IPwdDataListener;
import com.veepoo.protocol.model.datas.PwdData;
import com.veepoo.protocol.model.enums.EFunctionStatus;
import com.veepoo.protocol.model.enums.EPwdStatus;
import com.veepoo.protocol.model.settings.DeviceTimeSetting;
import com.veepoo.protocol.shareprence.VpSpSaveUtil;
import com.veepoo.protocol.util.VpBleByteUtil;

import java.util.Calendar;
import java.util.TimeZone;

public final class PasswordHandler extends com.veepoo.protocol.a_2 {
    /**
     * This field is fixed at 1, so the time, reset and time zone bytes are always written.
     */
    public final byte withTime = 1;

    public IPwdDataListener pwdListener;

    /**
     * Without a time setting, the phone's current local time is used, with Calendar.MONTH raised
     * by one because it counts from 0. The password must be a decimal integer string, or parseInt
     * throws and nothing is sent.
     */
    @Override
    public final void a(BluetoothClient client, String deviceAddress, BleWriteResponse writeRsp, String password, boolean isResetSettings, DeviceTimeSetting deviceTimeSetting) {
        super.a(client, deviceAddress, writeRsp, password, isResetSettings, deviceTimeSetting);
        if (deviceTimeSetting == null) {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hours = calendar.get(Calendar.HOUR_OF_DAY);
            int minutes = calendar.get(Calendar.MINUTE);
            int seconds = calendar.get(Calendar.SECOND);
            deviceTimeSetting = new DeviceTimeSetting(year, month, day, hours, minutes, seconds);
        }
        // Only bytes 3 and 2 of the intToBytes result are used, placed in packet bytes 1 and 2 in
        // that order.
        byte[] pwdHex = VpBleByteUtil.intToBytes(Integer.parseInt(password, 10));
        byte[] packet = new byte[14];
        packet[0] = (byte) 0xA1;
        packet[1] = pwdHex[3];
        packet[2] = pwdHex[2];
        packet[3] = 0;
        if (withTime != 0) {
            int year = deviceTimeSetting.getYear();
            int month = deviceTimeSetting.getMonth();
            int day = deviceTimeSetting.getDay();
            int hour = deviceTimeSetting.getHour();
            int minute = deviceTimeSetting.getMinute();
            int second = deviceTimeSetting.getSecond();
            // yearStr must have at least 4 characters for the substrings. Each two-character half
            // goes through HexStringToBinary, and only the first byte of each result is kept.
            String yearStr = androidx.constraintlayout.core.a_2.l(year, new StringBuilder("0"));
            String yearHigh = yearStr.substring(0, 2);
            yearStr = yearStr.substring(2, 4);
            byte[] timeData = new byte[7];
            timeData[0] = VpBleByteUtil.HexStringToBinary(yearHigh)[0];
            timeData[1] = VpBleByteUtil.HexStringToBinary(yearStr)[0];
            // loUint16 keeps the low byte of each field, which holds any month, day, hour, minute
            // or second value.
            timeData[2] = VpBleByteUtil.loUint16((short) month);
            timeData[3] = VpBleByteUtil.loUint16((short) day);
            timeData[4] = VpBleByteUtil.loUint16((short) hour);
            timeData[5] = VpBleByteUtil.loUint16((short) minute);
            timeData[6] = VpBleByteUtil.loUint16((short) second);
            packet[4] = timeData[0];
            packet[5] = timeData[1];
            packet[6] = timeData[2];
            packet[7] = timeData[3];
            packet[8] = timeData[4];
            packet[9] = timeData[5];
            packet[10] = timeData[6];
            // Byte 11 is 1 when settings are to be reset and 0 otherwise.
            packet[11] = (byte) (isResetSettings ? 1 : 0);
            // Byte 12 is always 1. Byte 13 holds the raw zone offset without daylight saving:
            // UTC+5:30 is 19,800,000 ms, or 330 minutes, giving 22. UTC-8 gives -32 as a signed
            // byte.
            packet[12] = 1;
            // time zone offset in quarter hours
            packet[13] = (byte) (TimeZone.getDefault().getRawOffset() / 1000 / 60 / 15);
        }

        super.send(packet, client, deviceAddress, writeRsp);
    }


    /**
     * Passes the packet to the inherited a, then sends it as given, with no framing added here.
     */
    @Override
    public final void a(BluetoothClient client, String deviceAddress, BleWriteResponse writeRsp, byte[] pkt) {
        super.a(client, deviceAddress, writeRsp, pkt);
        super.send(pkt, client, deviceAddress, writeRsp);
    }

    /**
     * The listener must be an IPwdDataListener, or the cast throws before the reply is parsed.
     */
    @Override
    public final void a(byte[] data, IListener listener) {
        pwdListener = (IPwdDataListener) listener;
        handler(data);
    }

    public static PwdData parsePwdData(byte[] data) {
        String[] dataStrArray = VpBleByteUtil.byte2HexToStrArr(data);
        PwdData bean = new PwdData();
        // Replies shorter than 20 bytes yield only an UNKNOW status.
        if (data.length < 20) {
            bean.setmStatus(EPwdStatus.UNKNOW);
            return bean;
        }
        String typeStr = dataStrArray[1] + dataStrArray[2];
        VpBleByteUtil.hexStrToInt(typeStr);
        // Bytes 4 and 5 form the device number in base 16 with byte 4 as the high part, so 0x12
        // and 0x34 give 4660. The hex text of bytes 6 to 8 is joined with dots for the version,
        // and byte 9 is added for the test version.
        String numberStr = dataStrArray[4] + dataStrArray[5];
        bean.setDeviceNumber(Integer.valueOf(numberStr, 16));
        String versionStr = dataStrArray[6] + "." + dataStrArray[7] + "." + dataStrArray[8];
        bean.setDeviceVersion(versionStr);
        String testVersionStr = dataStrArray[6] + "." + dataStrArray[7] + "." + dataStrArray[8] + "." + dataStrArray[9];
        bean.setDeviceTestVersion(testVersionStr);

        int statusByte = data[3];
        int drinkByte = data[10];
        int nightByte = data[11];
        int findPhoneByte = data[18];
        int wearDetectByte = data[19];
        // Drink and night bytes outside their listed values leave those fields unset. The night
        // byte uses a different order from the find-phone and wear-detect bytes: 0 is closed, 1 is
        // open and 2 is unsupported.
        if (drinkByte == 0) {
            bean.setHaveDrinkData(false);
        } else if (drinkByte == 1) {
            bean.setHaveDrinkData(true);
        }
        if (nightByte == 0) {
            bean.setOpenNightTurnWriste(EFunctionStatus.SUPPORT_CLOSE);
        } else if (nightByte == 1) {
            bean.setOpenNightTurnWriste(EFunctionStatus.SUPPORT_OPEN);
        } else if (nightByte == 2) {
            bean.setOpenNightTurnWriste(EFunctionStatus.UNSUPPORT);
        }

        // Find-phone and wear-detect bytes map 0 to unsupported, 1 to open and 2 to closed, and
        // any other value also counts as unsupported.
        EFunctionStatus findPhoneStatus = EFunctionStatus.UNSUPPORT;
        if (findPhoneByte == 0) {
            findPhoneStatus = EFunctionStatus.UNSUPPORT;
        } else if (findPhoneByte == 1) {
            findPhoneStatus = EFunctionStatus.SUPPORT_OPEN;
        } else if (findPhoneByte == 2) {
            findPhoneStatus = EFunctionStatus.SUPPORT_CLOSE;
        }
        bean.setFindPhoneFunction(findPhoneStatus);

        EFunctionStatus wearDetectStatus = EFunctionStatus.UNSUPPORT;
        if (wearDetectByte == 0) {
            wearDetectStatus = EFunctionStatus.UNSUPPORT;
        } else if (wearDetectByte == 1) {
            wearDetectStatus = EFunctionStatus.SUPPORT_OPEN;
        } else if (wearDetectByte == 2) {
            wearDetectStatus = EFunctionStatus.SUPPORT_CLOSE;
        }
        bean.setWearDetectFunction(wearDetectStatus);
        // The status byte is compared as a signed value. Codes 1, 3 and 5 are successes of check,
        // setting and read, and 0, 2 and 4 are their failures. Code 6 is check with time, and
        // anything else is UNKNOW.
        EPwdStatus pwdStatus = EPwdStatus.UNKNOW;
        if (statusByte == 1) {
            pwdStatus = EPwdStatus.CHECK_SUCCESS;
        } else if (statusByte == 0) {
            pwdStatus = EPwdStatus.CHECK_FAIL;
        } else if (statusByte == 3) {
            pwdStatus = EPwdStatus.SETTING_SUCCESS;
        } else if (statusByte == 2) {
            pwdStatus = EPwdStatus.SETTING_FAIL;
        } else if (statusByte == 5) {
            pwdStatus = EPwdStatus.READ_SUCCESS;
        } else if (statusByte == 4) {
            pwdStatus = EPwdStatus.READ_FAIL;
        } else if (statusByte == 6) {
            pwdStatus = EPwdStatus.CHECK_AND_TIME_SUCCESS;
        } else {
            pwdStatus = EPwdStatus.UNKNOW;
        }
        bean.setmStatus(pwdStatus);
        return bean;
    }

    /**
     * The listener is notified only when one has been stored, but the decoded data is saved in
     * every case.
     */
    @Override
    public final void handler(byte[] buffer) {
        super.handler(buffer);
        PwdData bean = parsePwdData(buffer);
        if (pwdListener != null) {
            pwdListener.onPwdDataChange(bean);
        }
        VpSpSaveUtil.getVpSpVariInstance(a).saveDeviceFunctionA1(bean);
    }
}
