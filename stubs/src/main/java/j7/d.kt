// Stand-in for an SDK logger interface (under this minified name) that Dispatcher implements; no served package has it under this name.
package j7

/** A logger. */
interface d {
    fun d(tag: String, text: String)
    fun e(tag: String, text: String)
    fun w(tag: String, text: String)
    fun i(tag: String, text: String)
}

