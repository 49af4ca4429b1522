/*
 * Drives the device's sport mode over 20-byte frames: start, stop and query use a 0xD5 frame, and
 * the CRC query uses a 0xD3 frame. Replies come through receive, which keeps whichever of the two
 * listeners the given object implements, and then handler branches on byte 0. A 0xD5 reply becomes
 * a SportModelStateData with the operation result, device state and sport type. A 0xD3 reply
 * reports a stop, a read failure or an array of per-day CRC values. Both listener fields persist
 * across calls, so a reply can reach a listener stored on an earlier call.
 */
package app.ble.command2;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.veepoo.protocol.listener.base.IListener;
import com.veepoo.protocol.listener.data.ISportModelDataCrcListener;
import com.veepoo.protocol.listener.data.ISportModelStateListener;
import com.veepoo.protocol.model.datas.SportModelStateData;
import com.veepoo.protocol.model.enums.ECheckWear;
import com.veepoo.protocol.model.enums.ESportModelStateStauts;
import com.veepoo.protocol.model.enums.ESportType;
import com.veepoo.protocol.shareprence.VpSpGetUtil;
import com.veepoo.protocol.util.VpBleByteUtil;
import com.veepoo.protocol.BaseCommand;
import util.EcgPacketUtil;

public final class SportModelController extends BaseCommand {
    /**
     * These are operation codes for byte 1 of a 0xD5 frame. Stop writes 0 there instead.
     */
    public final int startCode;
    public final int queryCode;
    public ISportModelStateListener sportModelStateListener;

    public SportModelController() {
        this.startCode = 0x01;
        this.queryCode = 0x02;
    }

    @Override
    public final void setSportModel(BluetoothClient mClient, String address, BleWriteResponse mWriteRsp, ESportType stype) {
        super.setSportModel(mClient, address, mWriteRsp, stype);
        byte[] datas = buildSportModeCommand(this.startCode, stype.getValue());
        super.send(datas, mClient, address, mWriteRsp);
    }

    /**
     * Byte 0 is 0xD5, byte 1 the operation and byte 2 the argument. Each is cast to short and
     * passed through loUint16, and bytes 3 to 19 stay zero.
     */
    public static byte[] buildSportModeCommand(int data1, int data2) {
        byte[] send = new byte[20];
        send[0] = (byte) 0xD5;
        send[1] = VpBleByteUtil.loUint16((short) data1);
        send[2] = VpBleByteUtil.loUint16((short) data2);
        return send;

    }

    @Override
    public final void stopSportModel(BluetoothClient mClient, String address, BleWriteResponse mWriteRsp) {
        super.stopSportModel(mClient, address, mWriteRsp);
        // Stop sends operation 0 with argument 0. The reply decodes as CLOSE_SUCCESS or
        // CLOSE_FAIL.
        byte[] datas = buildSportModeCommand(0x00, 0x00);
        super.send(datas, mClient, address, mWriteRsp);
    }


    @Override
    public final void queryMode(BluetoothClient mClient, String address, BleWriteResponse mWriteRsp) {
        super.queryMode(mClient, address, mWriteRsp);
        byte[] datas = buildSportModeCommand(queryCode, 0x00);
        super.send(datas, mClient, address, mWriteRsp);
    }

    @Override
    public final void queryCrc(BluetoothClient mClient, String address, BleWriteResponse mWriteRsp) {
        super.queryCrc(mClient, address, mWriteRsp);
        // The CRC query is D3 01 followed by zeros. Its reply is handled in the 0xD3 branch of
        // handler.
        byte[] data = new byte[20];
        data[0] = (byte) 0xD3;
        data[1] = 0x01;
        super.send(data, mClient, address, mWriteRsp);
    }

    public ISportModelDataCrcListener sportModelDataCrcListener;

    @Override
    public final void receive(byte[] receivedDatas, IListener listener) {
        // A listener implementing both interfaces is stored in both fields. A listener of neither
        // type, or null, leaves the earlier listeners in place.
        if (listener != null && listener instanceof ISportModelStateListener) {
            sportModelStateListener = (ISportModelStateListener) listener;
        }
        if (listener != null && listener instanceof ISportModelDataCrcListener) {
            sportModelDataCrcListener = (ISportModelDataCrcListener) listener;
        }
        handler(receivedDatas);
    }

    @Override
    public final void handler(byte[] datas) {
        super.handler(datas);
        // Byte 0 selects the reply kind. Any other value is ignored after the base handler.
        byte flag = datas[0];

        if (flag == (byte) 0xD5) {//开始停止， 数据返回
            SportModelStateData sportModelStateData = new SportModelStateData();
            int[] intToBytes = VpBleByteUtil.byte2HexToIntArr(datas);
            // A frame under 20 bytes still notifies, with a state object whose fields are not set.
            if (datas.length >= 20) {
                byte operate = datas[1];
                byte operateStatu = datas[2];

                // Byte 1 is the operation (1 start, 0 stop, 2 read) and byte 2 its result (1
                // success, 0 fail). For example, 01 00 gives OPEN_FAIL, and unlisted pairs give
                // UNKONW.
                if (operate == 1 && operateStatu == 1) {
                    sportModelStateData.setOprateStauts(ECheckWear.OPEN_SUCCESS);
                } else if (operate == 1 && operateStatu == 0) {
                    sportModelStateData.setOprateStauts(ECheckWear.OPEN_FAIL);
                } else if (operate == 0 && operateStatu == 1) {
                    sportModelStateData.setOprateStauts(ECheckWear.CLOSE_SUCCESS);
                } else if (operate == 0 && operateStatu == 0) {
                    sportModelStateData.setOprateStauts(ECheckWear.CLOSE_FAIL);
                } else if (operate == 2 && operateStatu == 1) {
                    sportModelStateData.setOprateStauts(ECheckWear.READ_SUCCESS);
                } else if (operate == 2 && operateStatu == 0) {
                    sportModelStateData.setOprateStauts(ECheckWear.READ_FAIL);
                } else {
                    sportModelStateData.setOprateStauts(ECheckWear.UNKONW);
                }

                // Byte 3 is the device state: 0 free, 1 already started, 2 busy, and any other
                // value unknown.
                byte status = datas[3];
                if (status == 0) {
                    sportModelStateData.setDeviceStauts(ESportModelStateStauts.DEVICE_FREE);
                } else if (status == 1) {
                    sportModelStateData.setDeviceStauts(ESportModelStateStauts.DEVICE_HAD_START_BEFORE);
                } else if (status == 2) {
                    sportModelStateData.setDeviceStauts(ESportModelStateStauts.DEVICE_BUSY);
                } else {
                    sportModelStateData.setDeviceStauts(ESportModelStateStauts.UNKNOW);
                }

                // Byte 4, taken from the converted int array, is stored as the current sport type.
                sportModelStateData.setSportModeType(intToBytes[4]);
            }

            if (sportModelStateListener != null) {
                sportModelStateListener.onSportModelStateChange(sportModelStateData);
            }
        } else if (flag == (byte) 0xD3) {//数据下载相关
            byte operate = datas[1];
            // Operation 2 reports a stop, 0 a read failure, and any other value is treated as a
            // CRC payload.
            if (operate == 2) {
                if (sportModelStateListener != null) {
                    sportModelStateListener.onSportStopped();
                }
            } else if (operate == 0) {
                if (sportModelDataCrcListener != null) {
                    sportModelDataCrcListener.onReadFail();
                }
            } else {//读取数据
                // The day count comes from stored preferences, not from the frame. Each day uses
                // two bytes starting at byte 3, with byte 4+2i passed to combineBytes before byte
                // 3+2i. With 3 days, bytes 3 to 8 are read, so the frame needs at least 9 bytes.
                int sportModelDay = VpSpGetUtil.getVpSpVariInstance(context).getSportModelDay();
                int[] data = new int[sportModelDay];
                for (int i = 0; i < sportModelDay; i++) {
                    byte home = datas[3 + i * 2];
                    byte end = datas[4 + i * 2];
                    data[i] = EcgPacketUtil.combineBytes(end, home);
                }
                if (sportModelDataCrcListener != null) {
                    sportModelDataCrcListener.onSportCrcDataChange(data);
                }
            }

        }
    }
}
