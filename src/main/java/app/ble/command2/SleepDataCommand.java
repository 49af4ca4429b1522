/*
 * Starts a sleep data sync. startReadSleep resets the packet count, the buffer and the progress,
 * keeps the client, address and write response for the exchange, copies the read settings and
 * sends the request packet.
 */
package app.ble.command2;

import com.inuker.bluetooth.library.BluetoothClient;
import com.veepoo.protocol.a_2;
import com.veepoo.protocol.listener.base.IBleWriteResponse;
import com.veepoo.protocol.listener.data.ISleepDataListener;
import com.veepoo.protocol.model.settings.ReadSleepSetting;
import com.veepoo.protocol.util.VpBleByteUtil;

import java.util.ArrayList;

/**
 * Requests sleep data from the device.
 */
public final class SleepDataCommand extends a_2 {
    public final ArrayList sleepData = new ArrayList();
    public boolean readOneDay = false;
    /**
     * Static, so a value set through startReadSleep on any instance is seen by all instances; it
     * starts at 3.
     */
    public static int watchDataDay = 3;
    public boolean syncing = false;
    public int packetCount;
    public BluetoothClient client;
    public float progress;
    public String address;
    public IBleWriteResponse writeResponse;
    public ISleepDataListener sleepListener;

    public final void startReadSleep(BluetoothClient client, String address, IBleWriteResponse writeResponse, ReadSleepSetting readSetting) {
        // 2. 重置计数和缓冲区,准备开始新一轮的同步
        this.packetCount = 0;
        if (!this.sleepData.isEmpty()) {
            this.sleepData.clear();
        }
        // 3. 保存必要的上下文信息
        this.client = client;
        this.address = address;
        this.progress = 0;
        this.writeResponse = writeResponse;
        this.readOneDay = readSetting.isReadOneDay();
        this.watchDataDay = readSetting.getWatchDataDay();
        // 进行实际同步
        int daysToRead = readSetting.getDayInt();
        // The request is two bytes: the fixed first byte, then VpBleByteUtil.loUint16 of the day
        // count cast to short, so a count above 32767 wraps before conversion.
        super.send(new byte[]{-32, VpBleByteUtil.loUint16((short) daysToRead)}, client, this.address, this.writeResponse);
    }


}
