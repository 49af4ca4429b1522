/*
 * An OkHttp callback that writes a successful response body to the file whose path is held in
 * text. It also serves as a tagged logger whose tag is that same text. The constructors set mode,
 * which only toString reads: mode 1 prints Phase('text'), mode 5 prints text alone, and every
 * other mode falls back to the default.
 */
package com.dradanor.orunningplus.function.main

import android.os.Process
import android.text.TextUtils
import android.util.Log
import com.dradanor.orunningplus.utils.logDebug
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.IllegalFormatException
import java.util.Locale
import logger.TaggedLogger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class HtmlDownloadCallback : Callback, TaggedLogger {
    val mode: Int
    val text: String

    constructor(text: String, mode: Int) {
        this.mode = mode
        this.text = text
    }

    constructor(text: String) {
        mode = 3
        this.text = "UID: [${Process.myUid()}]  PID: [${Process.myPid()}] " + text
    }

    constructor(text: String, list: ArrayList<*>) {
        mode = 4
        this.text = text
    }

    override fun getTag(): String {
        return text
    }

    /**
     * Logs only when the PlayCore tag is loggable at INFO, with the message prefixed by text
     * through format.
     */
    fun info(message: String, vararg args: Any?) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(text, message, *args))
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
    }

    override fun onResponse(call: Call, response: Response) {
        if (!response.isSuccessful) {
            // Handle the error
            response.close()
            // A non-2xx response closes the response and throws from the callback instead of
            // writing, so no file is created.
            throw IOException("Unexpected code $response")
        }
        // FileOutputStream creates or truncates the file at path text, and use closes it even if
        // the write throws.
        FileOutputStream(File(text)).use { fileOutputStream ->
            fileOutputStream.write(response.body?.bytes())
        }
        logDebug("隐私协议html文件下载成功！！！")
    }

    override fun toString(): String {
        return when (mode) {
            1 -> "Phase('$text')"
            5 -> text
            else -> super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun format(tag: String, message: String, vararg args: Any?): String {
            var formatted = message
            if (args.isNotEmpty()) {
                try {
                    formatted = String.format(Locale.US, message, *args)
                } catch (e: IllegalFormatException) {
                    Log.e("PlayCore", "Unable to format $message", e)
                    formatted = "$message [${TextUtils.join(", ", args)}]"
                }
            }
            return "$tag : $formatted"
        }
    }
}
