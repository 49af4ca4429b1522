package app.timelog

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Logs [text] followed by the time [millis] as "yyyy-MM-dd HH:mm:ss". */
fun logWithTime(millis: Long, text: String) {
    Log.d("TimeLog", text + SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(millis)))
}
