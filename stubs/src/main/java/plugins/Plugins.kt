// Stand-in for RxJava 1 plugin internals that DialFileWriter (call) reads; no served package has them under this name.
package plugins

/** The process-wide plugin registry: the error handler set on it, if any. */
class Plugins {
    @JvmField
    var handler: Any? = null

    fun errorHandler(): Any? = handler

    companion object {
        @JvmField
        val instance = Plugins()
    }
}
