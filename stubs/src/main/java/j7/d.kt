// Stand-in for SDK logger and factory interfaces (under these minified names) that Dispatcher implements; no served package has it under this name.
package j7

/** A logger. */
interface d {
    fun d(tag: String, text: String)
    fun e(tag: String, text: String)
    fun w(tag: String, text: String)
    fun i(tag: String, text: String)
}

/** Makes a value from [value]. */
interface q_2<T> {
    fun c(value: com.google.crypto.tink.internal.t_2): Any?
}
