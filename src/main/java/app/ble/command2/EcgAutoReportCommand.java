/*
 * Turns an automatic ECG report packet into a progress value and a TimeData stamp and passes both
 * to autoReportListener.
 */
package app.ble.command2;

import com.veepoo.protocol.a_2;
import com.veepoo.protocol.listener.data.IECGAutoReportListener;
import com.veepoo.protocol.model.datas.TimeData;
import com.veepoo.protocol.util.VpBleByteUtil;

/**
 * Parses automatic ECG reports sent by the device.
 */
public final class EcgAutoReportCommand extends a_2 {
    public IECGAutoReportListener autoReportListener;

    public EcgAutoReportCommand() {
    }

    @Override
    public void handler(byte[] value) {
        super.handler(value);
        // Packets under 20 bytes are dropped, and nothing is parsed while no listener is set.
        if (value.length < 20) {
            return;
        }

        if (autoReportListener != null) {
            int[] data = VpBleByteUtil.byte2HexToIntArr(value);
            // Byte 2 holds the progress, and bytes 3 to 8 give the year, month, day, hour, minute
            // and second in that order.
            int progress = data[2];
            int year = data[3];
            int month = data[4];
            int day = data[5];
            int hour = data[6];
            int minute = data[7];
            int second = data[8];
            TimeData timeData = new TimeData(year, month, day, hour, minute, second);
            autoReportListener.onECGAutoReport(progress, timeData);
        }

    }


}
