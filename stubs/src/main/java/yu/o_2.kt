// Stand-in for GMS measurement internals (a flag supplier, under this minified name) that Dispatcher and MessageHandler implement; no served package has it under this name.
package yu

/** Supplies a flag's value. */
interface o_2<T> {
    fun A(): Any?
}
