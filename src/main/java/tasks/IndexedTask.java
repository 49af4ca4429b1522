package tasks;

import java.util.Calendar;
import java.util.HashMap;

import app.ble.command.BleCommandSender;
import callback.AuthCallback;

/**
 * The step after the watch authentication that BleCommandSender starts (code 0 = passed): kind 10
 * moves the sender to state 10 (chip scheme 3 authenticates before it); kind 15 goes on with the
 * handshake of state 9 as it runs without authentication, by sending the phone's time (command 256).
 * A failed authentication changes nothing.
 */
public final class IndexedTask implements AuthCallback {
    public final BleCommandSender sender;
    public final int kind;

    public IndexedTask(BleCommandSender sender, int kind) {
        this.sender = sender;
        this.kind = kind;
    }

    @Override
    public void onDataResponse(HashMap<String, Object> dataMap, int code) {
        onResult(dataMap, code);
    }

    @Override
    public void onResult(HashMap<?, ?> resultMap, int code) {
        if (code != 0) {
            return;
        }
        if (kind == 10) {
            sender.setConnectState(10);
            return;
        }
        // The time as the watch reads it: year low and high byte, month 1 to 12, day, hour, minute,
        // second and weekday with Monday = 0.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        dayOfWeek = dayOfWeek == Calendar.SUNDAY ? 6 : dayOfWeek - 2;
        int[] values = {year % 256, year >> 8 & 255, calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND), dayOfWeek};
        byte[] timeBytes = new byte[values.length];
        for (int index = 0; index < values.length; index++) {
            timeBytes[index] = (byte) values[index];
        }
        sender.sendCommand(256, null, timeBytes);
    }
}
