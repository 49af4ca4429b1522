package logging

import android.util.Log

/**
 * The tagged logger of the watch connection code: `tag("Fc#...")` names the tag of the next line
 * this thread logs, then debug/info/warn/error write that line to the Android log. Reached as
 * Logger.tree, Logger.Forest, Logger.DEFAULT or Logger.instance (one logger).
 */
open class Logger {

    private val nextTag = ThreadLocal<String>()

    fun tag(tag: String): Logger {
        nextTag.set(tag)
        return this
    }

    /** [tag] under the name some callers use. */
    fun setLogTag(tag: String): Logger = tag(tag)

    private fun log(priority: Int, args: Array<out Any?>) {
        val tag = nextTag.get() ?: DEFAULT_TAG
        nextTag.remove()
        val message = args.joinToString(" ") { if (it is Throwable) Log.getStackTraceString(it) else it.toString() }
        Log.println(priority, tag, message)
    }

    fun debug(vararg args: Any?) = log(Log.DEBUG, args)

    fun info(vararg args: Any?) = log(Log.INFO, args)

    fun warn(vararg args: Any?) = log(Log.WARN, args)

    fun error(vararg args: Any?) = log(Log.ERROR, args)

    companion object Forest : Logger() {
        private const val DEFAULT_TAG = "Fc"

        @JvmStatic
        val tree: Logger get() = this

        @JvmStatic
        val DEFAULT: Logger get() = this

        @JvmStatic
        val instance: Logger get() = this

        @JvmStatic
        val handler: Logger get() = this
    }
}

/** The same logger under the names other files import it by. */
typealias Logs = Logger
typealias LogHolder = Logger
typealias TagLogger = Logger
typealias Loggers = Logger
