package logging

import logs.LogTree

/**
 * The tagged logger of the watch connection code: `tag("Fc#...")` names the tag of the lines
 * that follow, whichever of this logger or [LogTree] then writes them (the callers set the tag
 * here and log through either). Reached as Logger.tree, Logger.Forest, Logger.DEFAULT,
 * Logger.instance or Logger.handler (one logger). [LogTree] has debug and error lines only, so
 * info goes out as debug and warn as error.
 */
open class Logger {

    fun tag(tag: String): Logger {
        LogTree.tag(tag)
        return this
    }

    /** [tag] under the name some callers use. */
    fun setLogTag(tag: String): Logger = tag(tag)

    fun debug(vararg args: Any?) = LogTree.log(*args)

    fun info(vararg args: Any?) = LogTree.log(*args)

    fun warn(vararg args: Any?) = LogTree.logError(*args)

    fun error(vararg args: Any?) = LogTree.logError(*args)

    companion object Forest : Logger() {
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
