// Stand-in for SDK log and hex helpers that app.support.KeyStoreManager (Huawei UCS credential log) and the Realtek
// request classes of app.device.protocol call; no served package has them under this name.
package app.parcel.write;

import android.util.Log;

import logging.LogSink;

public class ConverterImplD {
    /** The logger credential reports go to; none unless set. */
    public static LogSink logger;

    public static void error(String tag, String message) {
        Log.e(formatTag(tag), String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(formatTag(tag), String.valueOf(message));
    }

    public static String formatTag(String tag) {
        return "UCS-" + tag;
    }

    public static String formatMessage(String tag, String message, Object[] args) {
        String text = args == null || args.length == 0 ? String.valueOf(message) : String.format(message, args);
        return "[" + tag + "] " + text;
    }

    public static String toHexString(byte[] data) {
        if (data == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
