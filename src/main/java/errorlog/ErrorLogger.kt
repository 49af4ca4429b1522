package errorlog

/** Failures logged as error lines, [errors.ErrorLogger]. */
typealias ErrorLogger = errors.ErrorLogger

object ErrorLogHelper {
    /** Logs [e] under [tag] after the text in [builder]. */
    @JvmStatic
    fun log(e: Throwable, builder: StringBuilder, tag: String) {
        android.util.Log.e(tag, builder.append(' ').append(e).toString(), e)
    }
}
