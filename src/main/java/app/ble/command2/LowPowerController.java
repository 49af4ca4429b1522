/*
 * Builds write and read frames for the low-power setting and turns device replies into
 * LowPowerData for a listener. setLowPower picks a set or read frame from the setting's operate
 * type and sends it after the base call. receive stores the listener, then handler reads fixed
 * byte positions of the reply.
 */
package app.ble.command2;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.veepoo.protocol.listener.base.IListener;
import com.veepoo.protocol.listener.data.ILowPowerListener;
import com.veepoo.protocol.model.datas.LowPowerData;
import com.veepoo.protocol.model.settings.LowPowerSetting;
import com.veepoo.protocol.util.VpBleByteUtil;
import com.veepoo.protocol.BaseCommand;

public final class LowPowerController extends BaseCommand {
    /**
     * This value goes in byte 1 of every outgoing frame, after the 0x03 header. Byte 2 then holds
     * setOperation or readOperation.
     */
    public final byte commandType = 2;
    public final byte setOperation = 1;
    public final byte readOperation = 2;
    public ILowPowerListener lowPowerListener;

    @Override
    public final void setLowPower(BluetoothClient mClient, String address, BleWriteResponse mWriteRsp, LowPowerSetting setting) {
        super.setLowPower(mClient, address, mWriteRsp, setting);

        byte[] data = null;
        // Only operate types 1 (write) and 2 (read) build a frame. Any other value leaves data
        // null when it reaches send.
        switch (setting.getOprateType()) {
            case 1:
                data = new byte[20];
                data[0] = (byte) 0x03;
                data[1] = this.commandType;
                data[2] = this.setOperation;
                // Bytes 3 to 8 hold result state, notify, turn-wrist, normal light, shock delay
                // and shock time. Each int is cast to short first, so only its low 16 bits reach
                // loUint16. Bytes 9 to 19 stay zero.
                data[3] = VpBleByteUtil.loUint16((short) setting.getResultState());
                data[4] = VpBleByteUtil.loUint16((short) setting.getNotifyInt());
                data[5] = VpBleByteUtil.loUint16((short) setting.getTrunwristerInt());
                data[6] = VpBleByteUtil.loUint16((short) setting.getNormallightInt());
                data[7] = VpBleByteUtil.loUint16((short) setting.getShockdelayInt());
                data[8] = VpBleByteUtil.loUint16((short) setting.getShocktimeInt());
                break;
            case 2:
                data = new byte[20];
                data[0] = (byte) 0x03;
                data[1] = this.commandType;
                // A read frame carries only the header, the command type and the read operation,
                // with bytes 3 to 19 zero.
                data[2] = this.readOperation;
                break;
        }
        super.send(data, mClient, address, mWriteRsp);
    }

    @Override
    public final void receive(byte[] receivedDatas, IListener listener) {
        this.lowPowerListener = (ILowPowerListener) listener;
        handler(receivedDatas);
    }

    @Override
    public final void handler(byte[] datas) {
        // The reply mirrors the set frame: byte 2 is the type, byte 3 the state, bytes 4 to 8 the
        // five values in the same order as the set frame, and byte 9 a length.
        int[] ints = VpBleByteUtil.byte2HexToIntArr(datas);
        int lowPowerType = ints[2];
        int lowPowerState = ints[3];
        int lowPowerNotifyInt = ints[4];
        int lowPowerTrunWristerInt = ints[5];
        int lowPowerNormalLightInt = ints[6];
        int lowPowerShockDelayInt = ints[7];
        int lowPowerShockTimeInt = ints[8];
        int length = ints[9];
        // The constructor takes the state before the type, the reverse of their byte order in the
        // frame.
        LowPowerData data =
                new LowPowerData(lowPowerState, lowPowerType, lowPowerNotifyInt, lowPowerTrunWristerInt,
                        lowPowerNormalLightInt, lowPowerShockDelayInt,
                        lowPowerShockTimeInt, length);
        // With no listener stored, the parsed data is dropped.
        if (lowPowerListener != null) {
            lowPowerListener.onLowpowerDataDataChange(data);
        }
    }
}
