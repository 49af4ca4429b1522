/*
 * Gathers app-wide helpers around one logging pipeline: many companion wrappers call
 * logWithCaller. logWithCaller reads the caller's stack frame, builds a tag and a thread, method
 * and line prefix, can pretty-print JSON or XML and can frame the text. It then hands the result
 * to chunkLog, which splits it into 4000-character pieces for printLog and android.util.Log. The
 * same companion converts coordinates between WGS-84 and GCJ-02, sends media key presses, and
 * caches the theme colour in a volatile field that getThemeColor fills once under a lock.
 * AppLogger instances also serve as OkHttp, Retrofit, Rx and alarm-listener callbacks, and their
 * behaviour branches on the type given at construction.
 */
package com.dradanor.orunningplus.utils

import android.content.Context
import android.content.res.AssetManager
import android.media.AudioManager
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.dradanor.db.model.DataColorModel
import com.dradanor.db.model.SportPushOSDModel
import com.dradanor.orunningplus.bean.AppRatingData
import com.dradanor.orunningplus.bean.SportPushImageData
import com.dradanor.orunningplus.function.connect.WeatherBindTask
import com.dradanor.orunningplus.function.ecg.EcgMeasurActivity
import com.dradanor.orunningplus.manager.ThemeManager
import com.veepoo.protocol.listener.data.ITextAlarmDataListener
import com.veepoo.protocol.model.datas.TextAlarmData

import java.io.IOException
import java.io.Serializable
import java.io.StringReader
import java.io.StringWriter
import java.util.Formatter
import java.util.HashMap
import java.util.Locale

import javax.xml.transform.OutputKeys
import javax.xml.transform.Source
import javax.xml.transform.TransformerFactory
import javax.xml.transform.stream.StreamResult
import javax.xml.transform.stream.StreamSource

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import app.debug.BleLogHelper

import okhttp3.Call
import okhttp3.Callback
import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response

import app.database.RealmDatabase

/**
 * 应用程序的日志记录类。
 */
class AppLogger(@JvmField val type: Int) :
    io.reactivex.rxjava3.functions.Consumer<Throwable>, ITextAlarmDataListener, Callback, retrofit2.Callback<ResponseBody> {

    companion object {

        /**
         * A type-0 instance, which takes the non-sport branch in onResponse and onFailure.
         */
        @JvmField
        var instance: AppLogger = AppLogger(0)

        /**
         * Each mode flag starts at -1, the value reset() restores.
         */
        @JvmField
        var modeD = -1
        @JvmField
        var modeE = -1
        @JvmField
        var modeF = -1
        @JvmField
        var modeG = -1
        @JvmField
        var modeH = -1
        @JvmField
        var modeI = -1
        @JvmField
        var modeJ = -1
        @JvmField
        var modeK = -1
        @JvmField
        var modeL = -1
        @JvmField
        var modeM = -1
        @JvmField
        var modeN = -1

        /**缓存的主题颜色*/
        @Volatile
        @JvmField
        var themeColor: DataColorModel? = null

        /**
         * Only the type passed here tells these instances apart. The OkHttp callbacks branch only
         * on TYPE_SPORT_IMAGE (8), so types 1, 3 and 4 all take the OSD branch. dispatcherType4
         * also backs every companion theme-colour accessor, so it is the lock for the cache.
         */
        @JvmField
        val dispatcherType1 = AppLogger(1)
        @JvmField
        val dispatcherType3 = AppLogger(3)
        @JvmField
        val dispatcherType4 = AppLogger(4)

        /**运动图片请求的类型*/
        private const val TYPE_SPORT_IMAGE = 8
        /**
         * Constants of the latitude-dependent scaling used by wgsToGcj and gcjToWgs.
         */
        private const val a = 6378245.0
        private const val EE = 0.00669342162296594323

        /**
         * 将模拟按键发送给播放器操作音乐播放器
         */
        @JvmStatic
        fun sendMediaKey(audioManager: AudioManager, keyCode: Int) {
            // Dispatches ACTION_DOWN and then ACTION_UP with the same key code, so the receiver
            // gets one complete press.
            audioManager.dispatchMediaKeyEvent(
                KeyEvent(
                    KeyEvent.ACTION_DOWN, keyCode
                )
            )
            audioManager.dispatchMediaKeyEvent(
                KeyEvent(
                    KeyEvent.ACTION_UP, keyCode
                )
            )
        }

        /**
         * 调试日志记录
         */
        @JvmStatic
        fun logDebug(contents: Serializable) {
            logWithCaller(Log.DEBUG, LogTags.globalTag, contents)
        }

        @JvmStatic
        fun logDebugTagged(tag: String, contents: Any) {
            logWithCaller(Log.DEBUG, tag, contents)
        }

        /**
         * 错误日志记录
         */
        @JvmStatic
        fun logError(contents: Serializable) {
            logWithCaller(Log.ERROR, LogTags.globalTag, contents)
        }

        @JvmStatic
        fun logErrorTagged(tag: String, contents: Serializable) {
            logWithCaller(Log.ERROR, tag, contents)
        }

        /**
         * 信息日志记录
         */
        @JvmStatic
        fun logInfoTagged(tag: String, contents: String) {
            logWithCaller(Log.INFO, tag, contents)
        }

        /**
         * 警告日志记录
         */
        @JvmStatic
        fun logWarnTagged(tag: String, contents: Serializable) {
            logWithCaller(Log.WARN, tag, contents)
        }

        /**
         * 带有调用方法的日志记录器
         * 参数
         * 日志级别，标签，内容
         */
        @JvmStatic
        fun logWithCaller(level: Int, tag: String?, contents: Any?) {
            /*日志开关*/
            if (!LogTags.logSwitch) return
            // Index 5 assumes a fixed number of stack frames between the code that asked to log
            // and this method, counted through the public wrappers above. Calling this method
            // directly, or adding another wrapper, makes the log report the wrong caller. The JVM's
            // trace lacks Android's VMStack frame, so a thread's run() can be the last frame, at 4.
            var stackTraceElement = Thread.currentThread().stackTrace.let { it[minOf(5, it.size - 1)] }
            var className = stackTraceElement.className
            // When the chosen frame belongs to a class whose name contains Slog, the search moves
            // one frame further out (index 6). It moves once more (index 7) if that frame is also
            // such a class, so the caller of that class is reported instead.
            if (className.contains("Slog", ignoreCase = false)) {
                stackTraceElement = Thread.currentThread().stackTrace[6]
                className = stackTraceElement.className
            }
            if (className.contains("Slog", ignoreCase = false)) {
                stackTraceElement = Thread.currentThread().stackTrace[7]
                className = stackTraceElement.className
            }
            // Shortens the class name for the tag and prefix. For example,
            // com.dradanor.orunningplus.ui.MainActivity$onCreate$1 becomes MainActivity$onCreate$1
            // here, then MainActivity after the $ split below, so lambdas and inner classes report
            // their outer class.
            val classNameParts = className.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            if (classNameParts.isNotEmpty()) {
                className = classNameParts[classNameParts.size - 1]
            }
            if (className.contains("$", ignoreCase = false)) {
                className = className.split("\\$".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()[0]
            }
            // 标签中含有空白字符时使用类名
            val logTag: String = if (!LogTags.tagSwitch) {
                // With tagSwitch off, every line uses the global tag and the tag argument is
                // ignored. With it on, a null or empty tag falls back to the caller's class name.
                LogTags.globalTag
            } else if (!TextUtils.isEmpty(tag)) {
                var hasWhitespace = false
                for (index in tag!!.indices) {
                    if (Character.isWhitespace(tag[index])) {
                        hasWhitespace = true
                        break
                    }
                }
                if (hasWhitespace) className else tag
            } else {
                className
            }
            val methodName = stackTraceElement.methodName
            val lineNumber = stackTraceElement.lineNumber
            // For example, this gives "Thread: main, Method: onCreate (File:MainActivity Line:42)"
            // followed by the line separator. File shows the shortened class name, not the source
            // file name.
            val orderPrefix: String = Formatter().format(
                "Thread: %s, Method: %s (File:%s Line:%d)" + LogTags.lineSeparator,
                Thread.currentThread().name,
                methodName,
                className,
                lineNumber
            ).toString()
            // A null contents logs LogTags.nullText. Any other value is logged through its
            // toString(), so any object can be passed.
            var logString: String? = LogTags.nullText
            if (contents != null) {
                logString = contents.toString()
                // Level -1 asks for JSON pretty-printing: text starting with { or [ is reparsed
                // and indented by 4 spaces, and other text passes through. None of the wrappers
                // here passes -1 or -2, so only direct callers of logWithCaller reach these
                // branches.
                if (level == -1) {
                    try {
                        logString = if (logString.startsWith("{")) {
                            JSONObject(logString).toString(4)
                        } else if (logString.startsWith("[")) {
                            JSONArray(logString).toString(4)
                        } else {
                            logString
                        }
                    } catch (e: JSONException) {
                        // On a parse error the stack trace is printed and the unindented text is
                        // logged.
                        e.printStackTrace()
                    }
                } else if (level == -2) {
                    //转换填充XML文本
                    try {
                        // Level -2 reindents XML through an identity transformer at 4 spaces; any
                        // exception leaves the original text in place.
                        val inputString = logString
                        val xmlInput: Source = StreamSource(StringReader(inputString))
                        val xmlOutput = StreamResult(StringWriter())
                        val transformer = TransformerFactory.newInstance().newTransformer()
                        transformer.setOutputProperty(OutputKeys.INDENT, "yes")
                        transformer.setOutputProperty(
                            "{http://xml.apache.org/xslt}indent-amount",
                            "4"
                        )
                        transformer.transform(xmlInput, xmlOutput)
                        // Appending a line separator after every > puts each tag on its own line,
                        // which the border split below then prefixes with a tab line by line.
                        logString =
                            xmlOutput.writer.toString().replace(">".toRegex(), ">${LogTags.lineSeparator}")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            val message: String
            // With borderSwitch on, the message is a blank tabbed line, the caller prefix, each
            // content line behind a tab, and a closing tab line. With a separator of \n, "a\nb"
            // becomes "\n\t\n\tThread: ...\n\ta\n\tb\n\t\n".
            if (LogTags.borderSwitch) {
                val sb = StringBuilder()
                // The separator is treated as a regular expression, and trailing empty pieces are
                // dropped, so a final newline adds no blank tabbed line.
                val arr = logString!!.split(LogTags.lineSeparator!!.toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
                sb.append(LogTags.lineSeparator).append("\t").append(LogTags.lineSeparator).append("\t")
                sb.append(orderPrefix)
                for (s in arr) {
                    sb.append("\t").append(s).append(LogTags.lineSeparator)
                }
                message = sb.append("\t").append(LogTags.lineSeparator).toString()
            } else {
                // Without the border the caller prefix is left out and only the content text is
                // logged.
                message = logString!!
            }
            when (level) {
                // Standard levels print only when they are at or above LogTags.logFilter. VERBOSE
                // is not listed, so it never prints through here, while -1 and -2 always print as
                // DEBUG whatever the filter is.
                Log.INFO, Log.ASSERT, Log.DEBUG, Log.ERROR, Log.WARN -> if (LogTags.logFilter <= level) {
                    chunkLog(level, logTag, message)
                }

                -1 -> chunkLog(Log.DEBUG, logTag, message)
                -2 -> chunkLog(Log.DEBUG, logTag, message)
            }
        }

        /**
         * 分块日志
         * 参数
         * 日志级别，标签，信息
         */
        @JvmStatic
        fun chunkLog(level: Int, tag: String, message: String) {
            /**长度*/
            val length = message.length
            /**块大小*/
            val chunkSize = 4000
            // Example: 9000 characters give lastIndex 1, so the pieces 0 to 4000 and 4000 to 8000
            // are printed, and at i == lastIndex the remainder 8000 to 9000 follows. A message
            // shorter than 4000 characters goes out whole.
            if (length / chunkSize > 0) {
                /**最后一个索引*/
                val lastIndex = length / chunkSize - 1
                var i = 0
                while (i <= lastIndex) {
                    /**块结束位置*/
                    val maxLength = chunkSize * (i + 1)
                    /**块*/
                    val chunk = message.substring(chunkSize * i, maxLength)
                    printLog(level, tag, chunk)
                    if (i == lastIndex) {
                        /**剩余部分*/
                        val newString = message.substring(maxLength, length)
                        printLog(level, tag, newString)
                    }
                    i++
                }
            } else {
                printLog(level, tag, message)
            }
        }

        /**
         * 打印日志
         * 参数
         * 日志级别，标签，信息
         */
        @JvmStatic
        fun printLog(level: Int, tag: String, message: String) {
            // Levels other than the six android.util.Log constants print nothing, which is why
            // chunkLog is given DEBUG in place of -1 and -2.
            when (level) {
                Log.VERBOSE -> Log.v(tag, message)
                Log.DEBUG -> Log.d(tag, message)
                Log.INFO -> Log.i(tag, message)
                Log.WARN -> Log.w(tag, message)
                Log.ERROR -> Log.e(tag, message)
                Log.ASSERT -> Log.wtf(tag, message)
                else -> {}
            }
        }

        @JvmStatic
        fun getInstance(): MusicKeyController {
            // Returns MusicKeyController's lazy singleton, created on first access; it is not an
            // AppLogger.
            return MusicKeyController.lazyInstance.value
        }

        /**是否在中国境外*/
        @JvmStatic
        fun isOutOfChina(lat: Double, lng: Double): Boolean {
            // The comparisons are strict, so a point lying exactly on a bound counts as inside the
            // box and is converted.
            return lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271
        }

        /**纬度变化*/
        @JvmStatic
        fun transformLat(x: Double, y: Double): Double {
            // Callers pass x = lng - 105 and y = lat - 35. The result is a raw offset that
            // wgsToGcj and gcjToWgs still scale by latitude.
            var ret =
                -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x))
            ret += (20.0 * sin(x * 6.0 * PI) + 20.0 * sin(x * 2.0 * PI)) * 2.0 / 3.0
            ret += (20.0 * sin(y * PI) + 40.0 * sin(y / 3.0 * PI)) * 2.0 / 3.0
            ret += (160.0 * sin(y / 12.0 * PI) + 320 * sin(y * PI / 30.0)) * 2.0 / 3.0
            return ret
        }

        /**经度变化*/
        @JvmStatic
        fun transformLng(x: Double, y: Double): Double {
            // Takes the same shifted inputs as transformLat and gives the longitude offset before
            // scaling.
            var ret =
                300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x))
            ret += (20.0 * sin(x * 6.0 * PI) + 20.0 * sin(x * 2.0 * PI)) * 2.0 / 3.0
            ret += (20.0 * sin(x * PI) + 40.0 * sin(x / 3.0 * PI)) * 2.0 / 3.0
            ret += (150.0 * sin(x / 12.0 * PI) + 300.0 * sin(x / 30.0 * PI)) * 2.0 / 3.0
            return ret
        }

        /**将GCJ火星坐标转换为WGS84标准坐标*/
        @JvmStatic
        fun gcjToWgs(lat: Double, lng: Double): CoordinatePair {
            val offsetPoint: CoordinatePair
            if (isOutOfChina(lat, lng)) {
                offsetPoint = CoordinatePair(lat, lng)
            } else {
                // Inside the box, the forward offset is computed at the given point exactly as
                // wgsToGcj does; outside it, offsetPoint equals the input.
                var dLat = transformLat(lng - 105.0, lat - 35.0)
                var dLng = transformLng(lng - 105.0, lat - 35.0)
                val radLat = lat / 180.0 * PI
                var magic = sin(radLat)
                magic = 1 - EE * magic * magic
                val sqrtMagic = sqrt(magic)
                dLng = dLng * 180.0 / (a / sqrtMagic * cos(radLat) * PI)
                dLat = dLat * 180.0 / (a * (1 - EE) / (magic * sqrtMagic) * PI)
                offsetPoint = CoordinatePair(lat + dLat, lng + dLng)
            }
            // Mirrors the point about the input: 2 x input - offsetPoint. Outside the box this
            // returns the input unchanged. Inside, it subtracts the offset measured at the given
            // GCJ point, so wgsToGcj(gcjToWgs(p)) comes out close to p.
            return CoordinatePair(lat * 2 - offsetPoint.latitude, lng * 2 - offsetPoint.longitude)
        }

        /**要将WGS 84标准坐标转换为GCJ火星坐标*/
        @JvmStatic
        fun wgsToGcj(lat: Double, lng: Double): CoordinatePair {
            // Outside the box the point is returned as given.
            if (isOutOfChina(lat, lng)) {
                return CoordinatePair(lat, lng)
            }
            var dLat = transformLat(lng - 105.0, lat - 35.0)
            var dLng = transformLng(lng - 105.0, lat - 35.0)
            val radLat = lat / 180.0 * PI
            var magic = sin(radLat)
            // magic becomes 1 - EE x sin²(lat). Dividing the transform outputs by the terms built
            // from magic and a, times 180/π, turns them into degree offsets that vary with
            // latitude.
            magic = 1 - EE * magic * magic
            val sqrtMagic = sqrt(magic)
            dLng = dLng * 180.0 / (a / sqrtMagic * cos(radLat) * PI)
            dLat = dLat * 180.0 / (a * (1 - EE) / (magic * sqrtMagic) * PI)
            return CoordinatePair(lat + dLat, lng + dLng)
        }

        /** The cached theme colour, under the name the start path stores it. */
        var cachedThemeColor: DataColorModel?
            get() = themeColor
            set(value) {
                // Writes the same volatile field that getThemeColor reads. A value set here is
                // returned without loading, and setting null makes the next read load again.
                themeColor = value
            }

        /** The theme colour of the stored THEME, loaded once and cached. */
        fun getThemeColor(): DataColorModel? = dispatcherType4.getThemeColor()

        /**
         * These companion accessors delegate to dispatcherType4, so they all share its lock and
         * cache.
         */
        fun getColorModel(): DataColorModel? = dispatcherType4.getThemeColor()

        fun getColorConfig(): DataColorModel? = dispatcherType4.getThemeColor()

        @JvmStatic
        fun getDispatcherType4(): AppLogger = dispatcherType4

        /** The same dispatcher, read as a property. */
        val getDispatcherType4: AppLogger
            @JvmName("dispatcherType4Value") get() = dispatcherType4

        @JvmStatic
        fun musicController(): MusicKeyController = getInstance()

        /** Posts an event with this key on the app's event bus. */
        @JvmStatic
        fun postEvent(type: String) {
            // Each call posts a new event.EventMessage built from type on the default bus.
            app.callbacks.EventBus.getDefault().post(event.EventMessage(type))
        }

        @JvmStatic
        fun wgs84ToGcj02(lat: Double, lng: Double): CoordinatePair = wgsToGcj(lat, lng)

        const val TAG = LogTags.TAG

        /** Whether the app runs as a debuggable build; set by LogInitializer. */
        @JvmField
        var isDebug = false

        /** Whether debug lines are written; set by LogInitializer. */
        @JvmField
        var showDebugLog = false

        /** Dials created before the rating dialog is offered (score type 1). */
        @JvmField
        var UA_TEST_MODE = 3

        /** AI dials used before the rating dialog is offered (score type 0). */
        @JvmField
        var AI_DIAL_SCORE_COUNT = 3

        /** Sport records above which the rating dialog is offered; 0 or less turns it off. */
        @JvmField
        var sportCountThreshold = 5

        /** Logs a failed request, as the Consumer<Throwable> an Rx subscription takes. */
        val errorConsumer: AppLogger
            get() = dispatcherType1

        // The theme-colour dispatcher, under the names the adapters read it by.
        val lazyHolder: AppLogger
            get() = dispatcherType4
        val themeHolder: AppLogger
            get() = dispatcherType4
        val nameHelper: AppLogger
            get() = dispatcherType4
        val mDispatcher4: AppLogger
            get() = dispatcherType4
        val themeManager: AppLogger
            get() = dispatcherType4
        val type4: AppLogger
            get() = dispatcherType4

        fun getColorModelUtils(): DataColorModel? = dispatcherType4.getThemeColor()

        fun getTab4DataColorModel(): DataColorModel? = dispatcherType4.getThemeColor()

        /** The theme colour; an empty model (every colour unset) when none is stored. */
        fun getDataColorModel(): DataColorModel = dispatcherType4.getThemeColor() ?: DataColorModel()

        /** Puts the mode flags back to unset (-1). */
        @JvmStatic
        fun reset() {
            // Sets all eleven mode flags, D through N, back to -1.
            modeD = -1; modeE = -1; modeF = -1; modeG = -1; modeH = -1; modeI = -1
            modeJ = -1; modeK = -1; modeL = -1; modeM = -1; modeN = -1
        }

        /** True where a WGS-84 point is shown as it is (outside China); inside, it is converted. */
        @JvmStatic
        fun isRawCoordinate(lat: Double, lng: Double): Boolean = isOutOfChina(lat, lng)

        /** A WGS-84 point as GCJ-02, for the maps that use the Chinese offset. */
        @JvmStatic
        fun convertCoordinate(lat: Double, lng: Double): CoordinatePair = wgsToGcj(lat, lng)

        // The short names the files call the logger by; each writes through logWithCaller.
        @JvmStatic
        fun logDebug(contents: Any?) = logWithCaller(Log.DEBUG, LogTags.globalTag, contents)

        @JvmStatic
        fun logDebug(tag: String?, contents: Any?) = logWithCaller(Log.DEBUG, tag, contents)

        @JvmStatic
        fun logError(contents: Any?) = logWithCaller(Log.ERROR, LogTags.globalTag, contents)

        @JvmStatic
        fun logErrorTagged(tag: String?, contents: Any?) = logWithCaller(Log.ERROR, tag, contents)

        @JvmStatic
        fun debug(contents: Any?) = logWithCaller(Log.DEBUG, LogTags.globalTag, contents)

        @JvmStatic
        fun Debug(contents: Any?) = logWithCaller(Log.DEBUG, LogTags.globalTag, contents)

        @JvmStatic
        fun d(contents: Any?) = logWithCaller(Log.DEBUG, LogTags.globalTag, contents)

        @JvmStatic
        fun d(tag: String?, contents: Any?) = logWithCaller(Log.DEBUG, tag, contents)

        /**
         * Despite the name, this logs at DEBUG, not VERBOSE.
         */
        @JvmStatic
        fun v(contents: Any?) = logWithCaller(Log.DEBUG, LogTags.globalTag, contents)

        @JvmStatic
        fun log(contents: Any?) = logWithCaller(Log.DEBUG, LogTags.globalTag, contents)

        @JvmStatic
        fun logd(contents: Any?) = logWithCaller(Log.DEBUG, LogTags.globalTag, contents)

        @JvmStatic
        fun logMessage(contents: Any?) = logWithCaller(Log.DEBUG, LogTags.globalTag, contents)

        @JvmStatic
        fun i(contents: Any?) = logWithCaller(Log.INFO, LogTags.globalTag, contents)

        @JvmStatic
        fun i(tag: String?, contents: Any?) = logWithCaller(Log.INFO, tag, contents)

        @JvmStatic
        fun info(contents: Any?) = logWithCaller(Log.INFO, LogTags.globalTag, contents)

        @JvmStatic
        fun logInfo(contents: Any?) = logWithCaller(Log.INFO, LogTags.globalTag, contents)

        @JvmStatic
        fun warn(contents: Any?) = logWithCaller(Log.WARN, LogTags.globalTag, contents)

        @JvmStatic
        fun e(contents: Any?) = logWithCaller(Log.ERROR, LogTags.globalTag, contents)

        /** Error with a message and the throwable (or a tag and a message). */
        @JvmStatic
        fun e(message: String?, detail: Any?) = logWithCaller(Log.ERROR, LogTags.globalTag, "$message $detail")

        @JvmStatic
        fun loge(contents: Any?) = logWithCaller(Log.ERROR, LogTags.globalTag, contents)

        @JvmStatic
        fun error(contents: Any?) = logWithCaller(Log.ERROR, LogTags.globalTag, contents)

        @JvmStatic
        fun error(message: String?, detail: Any?) = logWithCaller(Log.ERROR, LogTags.globalTag, "$message $detail")

        /**
         * Logs the full stack trace text from Log.getStackTraceString at ERROR.
         */
        @JvmStatic
        fun logException(e: Throwable?) = logWithCaller(Log.ERROR, LogTags.globalTag, Log.getStackTraceString(e))

        /**
         * The message is joined to the trace with no separator between them.
         */
        @JvmStatic
        fun logException(message: String?, e: Throwable?) =
            logWithCaller(Log.ERROR, LogTags.globalTag, message + Log.getStackTraceString(e))

        @JvmStatic
        fun logWithTag(tag: String?, contents: Any?) = logWithCaller(Log.DEBUG, tag, contents)

        @JvmStatic
        fun logTagged(tag: String?, contents: Any?) = logWithCaller(Log.DEBUG, tag, contents)

        @JvmStatic
        fun logTag(tag: String?, contents: Any?) = logWithCaller(Log.DEBUG, tag, contents)

        @JvmStatic
        fun debugTag(tag: String?, contents: Any?) = logWithCaller(Log.DEBUG, tag, contents)

        @JvmStatic
        fun debugWithTag(tag: String?, contents: Any?) = logWithCaller(Log.DEBUG, tag, contents)

        // Two-argument forms: a tag and the message.
        @JvmStatic
        fun debug(tag: String?, contents: Any?) = logWithCaller(Log.DEBUG, tag, contents)

        @JvmStatic
        fun info(tag: String?, contents: Any?) = logWithCaller(Log.INFO, tag, contents)

        @JvmStatic
        fun warn(tag: String?, contents: Any?) = logWithCaller(Log.WARN, tag, contents)

        @JvmStatic
        fun logWarn(tag: String?, contents: Any?) = logWithCaller(Log.WARN, tag, contents)

        /** Lines go straight to android.util.Log, which keeps no buffer here; nothing is left to flush. */
        @JvmStatic
        fun flushLog() {
        }

        /** Error with a message and a detail (a tag and a message, or a message and the throwable). */
        @JvmStatic
        fun logError(message: String?, detail: Any?) = logWithCaller(Log.ERROR, LogTags.globalTag, "$message $detail")

        /**
         * The two parts are joined with one space, so ("saved", 3) logs "saved 3".
         */
        @JvmStatic
        fun log(message: String?, detail: Any?) = logWithCaller(Log.DEBUG, LogTags.globalTag, "$message $detail")

        @JvmStatic
        fun v(message: String?, detail: Any?) = logWithCaller(Log.DEBUG, LogTags.globalTag, "$message $detail")

        // A text and a value logged as one debug line, the text first.
        @JvmStatic
        fun logValue(text: String?, value: Any?) = logWithCaller(Log.DEBUG, LogTags.globalTag, "$text$value")

        /**
         * The text comes first despite the parameter order: (5, "count=") logs "count=5".
         */
        @JvmStatic
        fun logValue(value: Number, text: Any?) = logWithCaller(Log.DEBUG, LogTags.globalTag, "$text$value")

        @JvmStatic
        fun logTwoStrings(text: String?, value: Any?) = logWithCaller(Log.DEBUG, LogTags.globalTag, "$text$value")

        @JvmStatic
        fun logText(text: String?, value: Any?) = logWithCaller(Log.DEBUG, LogTags.globalTag, "$text$value")

        @JvmStatic
        fun logString(text: String?, value: Any?) = logWithCaller(Log.DEBUG, LogTags.globalTag, "$text$value")

        @JvmStatic
        fun printValue(text: String?, value: Any?) = logWithCaller(Log.DEBUG, LogTags.globalTag, "$text$value")

        @JvmStatic
        fun logBoolean(text: String?, value: Boolean) = logWithCaller(Log.DEBUG, LogTags.globalTag, "$text$value")

        @JvmStatic
        fun logFlag(text: String?, value: Boolean) = logWithCaller(Log.DEBUG, LogTags.globalTag, "$text$value")

        @JvmStatic
        fun logWithValue(text: String?, value: Boolean) = logWithCaller(Log.DEBUG, LogTags.globalTag, "$text$value")

        @JvmStatic
        fun logWithDate(text: String?, date: java.util.Date?) = logWithCaller(Log.DEBUG, LogTags.globalTag, "$text$date")

        // The number given first is logged after the text given second.
        @JvmStatic
        fun logNumber(value: Int, text: String?) = logWithCaller(Log.DEBUG, LogTags.globalTag, "$text$value")

        @JvmStatic
        fun printNumber(value: Int, text: String?) = logWithCaller(Log.DEBUG, LogTags.globalTag, "$text$value")

        @JvmStatic
        fun logCount(value: Int, text: CharSequence?) = logWithCaller(Log.DEBUG, LogTags.globalTag, "$text$value")

        @JvmStatic
        fun appendAndLog(value: Int, text: CharSequence?) = logWithCaller(Log.DEBUG, LogTags.globalTag, "$text$value")

        /** A group and child position: text, group, then suffix and child. */
        @JvmStatic
        fun logIndices(group: Int, child: Int, text: String?, suffix: String?) =
            logWithCaller(Log.DEBUG, LogTags.globalTag, "$text$group$suffix$child")

        @JvmStatic
        fun logD(label: String?, value: Any?) = logWithCaller(Log.DEBUG, LogTags.globalTag, "$label$value")

        @JvmStatic
        fun logWithPrefix(label: String?, value: Any?) = logWithCaller(Log.DEBUG, LogTags.globalTag, "$label$value")

        /**
         * The label is printed before the value, the reverse of the parameter order.
         */
        @JvmStatic
        fun logIntString(value: Any?, label: String?) = logWithCaller(Log.DEBUG, LogTags.globalTag, "$label$value")

        /**
         * Uses the given tag under the tag rules in logWithCaller; a null list prints as null.
         */
        @JvmStatic
        fun logArrayList(tag: String?, label: String?, list: List<*>?) = logWithCaller(Log.DEBUG, tag, "$label$list")

        /** Appends [value] to [builder] and logs the text under [tag]. */
        @JvmStatic
        fun logAppended(builder: StringBuilder, value: Any?, tag: String?) = logWithCaller(Log.DEBUG, tag, builder.append(value).toString())

        /**
         * Malformed JSON makes Gson throw JsonSyntaxException.
         */
        @JvmStatic
        fun parseAppRatingData(appRatingJson: String): AppRatingData {
            return Gson().fromJson(appRatingJson, AppRatingData::class.java)
        }
    }

    constructor(type: Int, function: Function0<*>) : this(type)

    /**
     * Builds a type-0 instance. Opening and closing the asset's file descriptor only checks that
     * it can be opened, and an IOException such as a missing asset is logged under TAG.
     */
    constructor(activity: EcgMeasurActivity) : this(0) {
        /*音频管理器*/
        val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val assetManager: AssetManager = activity.assets
        try {
            assetManager.openFd("music/dd5.mp3").close()
        } catch (e: IOException) {
            Log.e("TAG", "error" + e.message)
        }
    }

    override fun onAlarmDataChangeListListener(alarmData: TextAlarmData?) {
    }

    /**
     * 请求失败
     * 参数
     * 呼叫，异常
     */
    override fun onFailure(call: Call, e: IOException) {
        // Logs the IOException text at ERROR for every type.
        when (type) {
            TYPE_SPORT_IMAGE -> {
                logError("请求失败：$e")
            }
            else -> logError("请求失败：$e")
        }
    }

    /**响应*/
    override fun onResponse(call: Call, response: okhttp3.Response) {
        when (type) {
            TYPE_SPORT_IMAGE -> {
                // The sport-image branch, taken only by instances built with type 8.
                val body = response.body
                body?.let {
                    // This logs the body object's toString, not its content, since the content is
                    // read only once below.
                    logDebugTagged(
                        "SportResourceUtils",
                        "请求成功！！ 运动图片数据: $it"
                    )
                    try {
                        // An OkHttp response body can be consumed only once, so the text is read
                        // into a string and reused for parsing and saving.
                        val responseText = it.string()
                        // Only a top-level JSON object is mapped. An array or primitive is skipped
                        // with nothing logged, and malformed text throws into the catch below.
                        if (JsonParser.parseString(responseText).isJsonObject) {
                            // 转换JSON
                            SportResourceLoader.imageData = Gson().fromJson(responseText, SportPushImageData::class.java)
                            logDebug("运动推送图片数据：${SportResourceLoader.imageData}")
                            /*保存运动推送图片数据*/
                            CoroutineScope(Dispatchers.Main).launch {
                                // Runs on the main dispatcher after imageData has already been
                                // replaced, so in-memory readers see the new data before it is
                                // saved.
                                SportResourceLoader.saveSportPushImageJson(responseText)
                            }
                        }
                    } catch (e: Exception) {
                        logError(e)
                    }
                }
            }
            else -> {
                // Every other type treats the body as a flat string-to-string map of OSD texts.
                val body = response.body
                body?.let {
                    logDebug("请求成功！！ OSD: $it")
                    try {
                        val responseText = it.string()
                        if (JsonParser.parseString(responseText).isJsonObject) {
                            // 转换JSON
                            SportResourceLoader.sportMap = Gson().fromJson<HashMap<String, String>>(
                                responseText,
                                object : TypeToken<HashMap<String, String>>() {}.type
                            )

                            /*获取语言*/
                            var language = Locale.getDefault().language
                            // Chinese and Portuguese get the country appended, as in zh-CN or
                            // pt-BR. Other languages use the bare code, such as en, which must
                            // match the lang field of a stored row.
                            if (language == "zh" || language == "pt"){
                                language = "${language}-${Locale.getDefault().country}"
                            }
                            // first() throws when no row has this lang. The catch below prints the
                            // error and nothing is written, although sportMap has already been
                            // replaced.
                            val r = RealmDatabase.db
                                .query(
                                    SportPushOSDModel::class,
                                    "lang == \$0",
                                    language).find().first()
                            // The write runs synchronously on the calling thread, which waits
                            // until the transaction finishes.
                            RealmDatabase.db.writeBlocking(
                                WeatherBindTask(r,language,14,responseText)
                            )
                        }
                    } catch (e: Exception) {
                        // Any failure, from reading the body to the write, only prints a stack
                        // trace.
                        e.printStackTrace()
                    }
                }

            }
        }
    }

    /**
     * The Chinese text serves as the tag; it contains no whitespace, so it is kept when tagSwitch
     * is on.
     */
    override fun onFailure(call: retrofit2.Call<ResponseBody>, t: Throwable) {
        logErrorTagged("升级状态返回失败", t)
    }

    /*响应*/
    override fun onResponse(call: retrofit2.Call<ResponseBody>, response: Response<ResponseBody>) {
        // string() consumes the body, and a missing body passes null as the second part.
        BleLogHelper.logTwoStrings("固件反馈  ", response.body()?.string())
    }

    /**
     * 获取主题颜色，首次调用时按已保存的主题加载并缓存
     */
    fun getThemeColor(): DataColorModel? {
        // Double-checked locking: the volatile read skips the lock once a colour is cached, and
        // the second read inside the lock stops two threads from both loading.
        var color = themeColor
        if (color == null) {
            // The lock is this instance, so only callers of the same instance are serialised;
            // every companion accessor goes through dispatcherType4.
            synchronized(this) {
                color = themeColor
                if (color == null) {
                    // The theme index saved under THEME, or 0 when none is saved.
                    val theme = SharedPrefsUtils.getInt("THEME", 0)
                    val deferred = GlobalScope.async { ThemeManager.getThemeColorModel(theme) }
                    // runBlocking holds the calling thread, even the main thread, until
                    // ThemeManager returns, and the lock stays held all that time.
                    color = runBlocking { deferred.await() }
                    // A null result is stored as null, so the next call loads again.
                    themeColor = color
                }
            }
        }
        return color
    }

    /** The theme colour, as [getThemeColor]. */
    val colorModel: DataColorModel?
        get() = getThemeColor()

    /**
     * JvmName keeps this function apart on the JVM from the colorModel property's getter, which is
     * also named getColorModel().
     */
    @JvmName("colorModelOf")
    fun getColorModel(): DataColorModel? = getThemeColor()

    /**
     * Clears RecordBindCommand.isSync before logging, so any failure delivered here ends the sync
     * state.
     */
    override fun accept(throwable: Throwable) {
        RecordBindCommand.isSync = false
        logError("请求设备图片链接失败！！！")
        throwable.printStackTrace()
    }
}
