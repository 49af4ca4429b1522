// Stand-in for the Huawei location SDK's log helper that app.message.MessageHandler (kind 3) calls; no served package has it under this name.
package logging;

public class LogUtil {
    public static void log(String tag, String message) {
        android.util.Log.e(tag, String.valueOf(message));
    }
}
