package app.bluetooth2

import android.content.Context
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * What DataUtils.logToFile writes with: the context and owner it was set up for, the log file, the
 * tag of the last caller and the time stamp format. Until context, owner and logFile are set, the
 * messages go to Logcat only.
 */
object DriveClient {
    @JvmStatic var context: Context? = null
    @JvmStatic var owner: Any? = null
    @JvmStatic var logFile: File? = null
    @JvmStatic var tag: String? = null
    @JvmStatic val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
}
