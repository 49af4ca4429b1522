// Stand-in for realm-kotlin logging internals that DialFileWriter (log) calls; no served package has them under this name.
package realmlog

/** Takes one log line. */
interface LogSink {
    fun log(category: Any, level: Int, message: String?, vararg args: Any?)
}

/** The sinks every log line goes to. */
object LogRegistry {
    @JvmField
    val loggers: MutableList<LogSink> = java.util.concurrent.CopyOnWriteArrayList()
}
