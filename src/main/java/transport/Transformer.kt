package transport

/** Turns a value into the form in which it is sent (e.g. an event into its encoded bytes). */
fun interface Transformer {
    fun apply(value: Any?): Any?
}
