// Stand-in for map SDK internals: a map marker that schema.MessageHandler (its info-window kind) reads; no served package has it under this name.
package g7

/** A marker: b() its title, a() its snippet. */
class b(private val title: String?, private val snippet: String?) {
    fun b(): String? = title
    fun a(): String? = snippet
}
